/*
 * A stand-in for the registration (licence) server, which can't be had here. It takes
 * RegisterForm's POST (pid, uid, guid, scode) and always refuses, answering in the form that
 * RegisterForm parses, "<registered>;<status code>;<data>": "false;0;<today's date>", status 0
 * being an unknown key. Run it with `java stubs/LicenceServer.java <port>` and point the app at it
 * with -Dtornero.register.url=http://127.0.0.1:<port>/Home/Register.
 */
package com.tornero.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class LicenceServer {

	/** The form fields of the last post received. */
	public static volatile Map<String, String> lastForm;

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/Home/Register", exchange -> {
			Map<String, String> form = new HashMap<>();
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
			lastForm = form;
			byte[] answer = ("false;0;" + LocalDate.now()).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("Licence stand-in on http://127.0.0.1:" + args[0] + "/Home/Register");
	}
}
