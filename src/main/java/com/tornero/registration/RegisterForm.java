/*
 * Sends a registration request to a server as a URL-encoded form POST and reads its
 * semicolon-separated reply. postData builds four form fields, runs the request with an anonymous
 * handler, and gets its result back through a one-element array. The handler also fills the public
 * fields data, command and isRegistered as side effects. A ClientProtocolException or IOException
 * is caught, and the method then returns whatever the array holds, which stays false unless the
 * reply was parsed.
 */
package com.tornero.registration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class RegisterForm {

	public String data;
	public String command;
	public boolean isRegistered = false;
	ResponseHandler rh;
	
	
	public boolean postData(int idpr, String uid, String guid, String kcode)
	{
		 // This is a one-element array so the anonymous handler can write the result, because a
		 // captured local must be effectively final.
		 final boolean []ret = {false};
	     HttpClient httpclient = new DefaultHttpClient();
	     // The tornero.register.url system property points the post at another server.
	     HttpPost httppost = new HttpPost(System.getProperty("tornero.register.url",
	    		 "https://www.registration-server.example/Home/Register"));

	     try {
	         // The capacity of 4 matches the four fields added. pid carries idpr as a decimal
	         // string.
	         List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
	         nameValuePairs.add(new BasicNameValuePair("pid", String.valueOf(idpr)));
	         nameValuePairs.add(new BasicNameValuePair("uid", uid));
	         nameValuePairs.add(new BasicNameValuePair("guid", guid));
	         nameValuePairs.add(new BasicNameValuePair("scode", kcode));
	         httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

	         // Execute HTTP Post Request
	         
	         
	         HttpResponse response = httpclient.execute(httppost, new ResponseHandler<HttpResponse>() {
	                
	                @Override
	                public HttpResponse handleResponse(HttpResponse httpResponse)
	                    throws ClientProtocolException, IOException {
	                // The status line is only a fallback value. It is replaced by the body text
	                // whenever an entity exists.
	                String stringResponse = httpResponse.getStatusLine().toString();

	                HttpEntity hE = httpResponse.getEntity();
					if(hE != null)
					{
						// Response format: "<registered>;<status code>;<data>"
						stringResponse = EntityUtils.toString(hE).trim();
						// Example: "true;1;abc" splits into three parts. That sets ret to true,
						// command to "Applications registered again." and data to "abc". "true;1;"
						// splits into only two parts, because split drops trailing empty strings,
						// so ret stays false.
						String []tab = stringResponse.split(";");
						if(tab.length > 2)
						{
							// Boolean.valueOf gives true only for "true", ignoring case. Any other
							// first part counts as not registered.
							ret[0] = Boolean.valueOf(tab[0]);
							isRegistered = ret[0];
							// A status code other than 0, 1 or 2 matches no case, so command keeps
							// its value from any earlier call.
							switch(Integer.valueOf(tab[1]))
							{
							case 0:
								command = isRegistered ? "Serial key is exist" : "Serial key is not exists";
								break;
							case 1:
								command = isRegistered ? "Applications registered again." : "Application is registered by another user.";
								break;
							case 2:
								command =  isRegistered ? "Application registered in promotion." : "Promotion applies to a different user";
								break;
								
							}
							// Only the third part is kept. Any parts after it are ignored.
							data = tab[2];
							
						
						
						}
						else
							ret[0] = false;
					
					
					}
					else
						ret[0] = false;
					// The handler returns null, so response is null. All results travel through
					// ret and the instance fields.
					return null;
					
	                }
	            });
	     } catch (ClientProtocolException e) {


	     } catch (IOException e) {
	     }
	     
	     
	     return ret[0];
    
		
	}
	
}
