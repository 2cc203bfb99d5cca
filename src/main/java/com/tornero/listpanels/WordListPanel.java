package com.tornero.listpanels;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tornero.GeneralActivity;
import com.tornero.MainActivity;
import com.tornero.controllers.CommunicationController;
import com.tornero.controllers.ListPanelController;
import com.tornero.database.DataBase;
import com.tornero.schowekManagement.SchowekManager;
import com.tornero.settings.SettingsManager;

import java.util.Locale;

/**
 * Level 2: the words of a category, of "all", of a saved list or of a search, with the path bar
 * above them and the word bar below. A long press adds a word to a saved list; the player reads
 * the list aloud.
 */
public class WordListPanel extends GeneralActivity {

	private static final String PLAYER = "player";

	private ListPanelController lpc = new ListPanelController();
	private ListView list;
	private TextToSpeech tts;
	private Handler handler = new Handler();
	/** The word last tapped or played, -1 before any. */
	private int position = -1;
	private boolean playing = false;
	/** The word that the player shows after the pause. */
	private int next;
	private final Runnable playNext = new Runnable() {
		public void run() {
			play(next);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = showList(st.getWordListPanelLayout(), 2);
		MainActivity.setTopbarSize(this, st.getWordListPanelPathBar(), st);
		MainActivity.setWordBarSize(this, st);
		((Button) findViewById(st.getThemeText())).setText(lpc.getCurrentThemeName(this));
		((Button) findViewById(st.getWordListPanelPathBatCategory())).setText(lpc.getCurrentCategoryName(this));
		tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					tts.setLanguage(DataBase.getDataBase().isTrybAngielskoPolski() ? Locale.UK : new Locale("pl", "PL"));
				}
			}
		});
		tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			public void onStart(String utteranceId) {
			}

			public void onError(String utteranceId) {
			}

			/** The pause starts when the player's word has been said the last time. */
			public void onDone(String utteranceId) {
				if (playing && PLAYER.equals(utteranceId)) {
					handler.postDelayed(playNext, SettingsManager.getSettingsmanager().getPauza() * 1000L);
				}
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int p, long id) {
				showWord(p, !SettingsManager.getSettingsmanager().isLearningModeActive() || p == position);
				if (++rvcounter == mrvCounter && rv) {
					CommunicationController.showReviewDialog(WordListPanel.this,
							getString(st.getSReviewMessage()), getString(st.getSReviewTitle()));
				}
			}
		});
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View v, int p, long id) {
				addToSchowek(p);
				return true;
			}
		});
		if (lpc.isSchowek() && DataBase.showAdviceOnSchowekWordList) {
			DataBase.showAdviceOnSchowekWordList = false;
			CommunicationController.showInfoDialog(this, getString(st.getSSchowekAdvice()),
					getString(st.getSLabelSchowki()));
		}
	}

	/** Fills the word bar with word p; without its translation, synonym and example unless full. */
	private void showWord(int p, boolean full) {
		position = p;
		StringBuilder text = new StringBuilder();
		if (full) {
			text.append(lpc.getTranslationAt(p));
			for (String more : new String[] { lpc.getSynonimeAt(p), lpc.getExampleAt(p) }) {
				if (more.length() > 0) {
					text.append('\n').append(more);
				}
			}
		}
		((TextView) findViewById(st.getWordListPanelTranslateTextView())).setText(text);
		((TextView) findViewById(st.getTransLayout())).setText(
				SettingsManager.getSettingsmanager().isTranskrypcjaActive() ? lpc.getTranscriptionAt(p) : "");
	}

	public void goSound(View v) {
		if (position >= 0) {
			tts.speak(lpc.getWordAt(position).getSlowo(), TextToSpeech.QUEUE_FLUSH, null, null);
		}
	}

	public void goCurrentCategory(View v) {
		lpc.goCurrentCategory(this);
	}

	/** Asks for a list's name; its done action adds word p to the list of that name. */
	private void addToSchowek(final int p) {
		final EditText input = new EditText(this);
		input.setSingleLine();
		input.setImeOptions(EditorInfo.IME_ACTION_DONE);
		final AlertDialog dialog = CommunicationController.showTextDialog(this,
				getString(st.getSSchowekAddMessage()), getString(st.getSLabelSchowki()), input);
		input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String nazwa = input.getText().toString().trim();
				if (actionId == EditorInfo.IME_ACTION_DONE && nazwa.length() > 0) {
					SchowekManager.getSchowekManager().addWord(WordListPanel.this, nazwa, lpc.getWordAt(p));
					dialog.dismiss();
				}
				return true;
			}
		});
	}

	/** Starts the player at the word last tapped, or stops it while it plays. */
	@Override
	public void goPlayer(View v) {
		if (playing) {
			stopPlayer();
		} else {
			playing = true;
			play(Math.max(position, 0));
		}
	}

	/**
	 * Shows word p and says it the set number of times; the next word follows the pause after the
	 * last time, the first again after the last word while the loop is on.
	 */
	private void play(int p) {
		SettingsManager sm = SettingsManager.getSettingsmanager();
		showWord(p, true);
		for (int n = 1; n <= sm.getLiczbaPowtorzen(); n++) {
			tts.speak(lpc.getWordAt(p).getSlowo(), TextToSpeech.QUEUE_ADD, null,
					n == sm.getLiczbaPowtorzen() ? PLAYER : null);
		}
		next = p + 1 < list.getCount() ? p + 1 : 0;
		playing = next > 0 || sm.isPetlaActive();
	}

	private void stopPlayer() {
		playing = false;
		handler.removeCallbacksAndMessages(null);
		tts.stop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopPlayer();
	}

	@Override
	protected void onDestroy() {
		stopPlayer();
		tts.shutdown();
		super.onDestroy();
	}
}
