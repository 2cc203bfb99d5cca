/*
 * Maps each resource the screens use to its generated R constant. getStarter creates one instance
 * on its first call and keeps it in a static field; the constructor ignores the activity it is
 * given, so the instance holds no state of its own beside the static shop flag. The getters only
 * return constants, except getIcons and getStrings, which build a new seven-entry array on each
 * call, paired by index.
 */
package bridge.starter;

import android.app.Activity;

import com.tornero.R;

/**
 * The bridge between the code and this build's R: every layout, view id, string, raw file, menu and
 * drawable is reached through one of these getters.
 */
public class Starter {

	/** 2 selects the other shop's product page in AboutActivity; any other value the store address. */
	public static int shop = 0;

	/**
	 * Null until the first getStarter call, then shared by every caller.
	 */
	private static Starter starter;

	/**
	 * The activity is not kept or read.
	 */
	public Starter(Activity activity) {
	}

	/**
	 * Later calls return the first instance whatever activity they pass.
	 */
	public static Starter getStarter(Activity activity) {
		if (starter == null) {
			starter = new Starter(activity);
		}
		return starter;
	}

	/** The icons of AboutActivity's grid, in the order of getStrings(). */
	public Integer[] getIcons() {
		// Index i here and index i of getStrings describe the same grid entry, so both arrays must
		// keep the same length and order.
		return new Integer[] { R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4,
				R.drawable.icon5, R.drawable.icon6, R.drawable.icon7 };
	}

	/** The store addresses of AboutActivity's grid, one per icon of getIcons(). */
	public Integer[] getStrings() {
		// A fresh array per call, so a caller that changes it does not change later results.
		return new Integer[] { R.string.app1, R.string.app2, R.string.app3, R.string.app4,
				R.string.app5, R.string.app6, R.string.app7 };
	}

	public int getAbout2Layout() {
		return R.layout.about2;
	}

	public int getaboutGVID() {
		return R.id.aboutGVID;
	}

	public int getAboutLayout() {
		return R.layout.about;
	}

	public int getBar_About() {
		return R.id.bar_About;
	}

	public int getBar_Exit() {
		return R.id.bar_Exit;
	}

	public int getBar_FullVersion() {
		return R.id.bar_FullVersion;
	}

	public int getBar_Help() {
		return R.id.bar_Help;
	}

	public int getBar_OurApps() {
		return R.id.bar_OurApps;
	}

	public int getBar_Publicise() {
		return R.id.bar_Publicise;
	}

	public int getBar_Register() {
		return R.id.bar_Register;
	}

	public int getBar_Settings() {
		return R.id.bar_Settings;
	}

	public int getBTSound() {
		return R.id.bTSound;
	}

	public int getButton1() {
		return R.id.button1;
	}

	public int getButton100() {
		return R.id.button100;
	}

	public int getCheckBox1() {
		return R.id.checkBox1;
	}

	public int getEt1() {
		return R.id.et1;
	}

	public int getEt2() {
		return R.id.et2;
	}

	public int getEt3() {
		return R.id.et3;
	}

	public int getEt4() {
		return R.id.et4;
	}

	public int getHelp_ToolBar() {
		return R.id.help_ToolBar;
	}

	public int getHelpLayout() {
		return R.layout.help;
	}

	public int getIcon() {
		return R.drawable.icon;
	}

	public int getImageViewID() {
		return R.id.imageViewID;
	}

	public int getInputTextButtonOk() {
		return R.id.inputTextButtonOk;
	}

	public int getInputTextDialogCancel() {
		return R.id.inputTextDialogCancel;
	}

	public int getKrmm() {
		return R.id.krmm;
	}

	public int getKrpp() {
		return R.id.krpp;
	}

	/**
	 * ThemeListPanel and CategoryListPanel both show their lists in this layout, passing levels 0
	 * and 1 to showList.
	 */
	public int getListPanelLayout() {
		return R.layout.list_panel;
	}

	/**
	 * AppTest finds the shown list by this id to read its entries as strings and to tap them.
	 */
	public int getListView() {
		return R.id.listView;
	}

	public int getLLeft() {
		return R.id.lLeft;
	}

	public int getMainLayout() {
		return R.layout.main;
	}

	public int getOptionContextMenu() {
		return R.menu.option_menu;
	}

	public int getOurAppsLayout() {
		return R.layout.our_apps_item;
	}

	public int getPanelFindButton() {
		return R.id.panelFindButton;
	}

	public int getPanelHomeButton() {
		return R.id.panelHomeButton;
	}

	public int getPanelOptionButton() {
		return R.id.panelOptionButton;
	}

	public int getPanelPlayerButton() {
		return R.id.panelPlayerButton;
	}

	public int getPanelZJutton() {
		return R.id.panelZJutton;
	}

	public int getPathBarTextView() {
		return R.id.pathBarTextView;
	}

	public int getPaumm() {
		return R.id.paumm;
	}

	public int getPaupp() {
		return R.id.paupp;
	}

	public int getPhraseEditText() {
		return R.id.phraseEditText;
	}

	public int getRawData() {
		return R.raw.data;
	}

	public int getRawHelp() {
		return R.raw.help;
	}

	public int getRegisterLayout() {
		return R.layout.register;
	}

	public int getSAppFree() {
		return R.string.sAppFree;
	}

	public int getSAppFull() {
		return R.string.sAppFull;
	}

	public int getSAppId() {
		return R.string.sAppId;
	}

	public int getSBar_Publicize() {
		return R.string.sBar_Publicize;
	}

	public int getSDialogOK() {
		return R.string.sDialogOK;
	}

	public int getSDialogSearchLabel() {
		return R.string.sDialogSearchLabel;
	}

	public int getSearchLayout() {
		return R.layout.search;
	}

	public int getSearchPanelExecuteSearch() {
		return R.id.searchPanelExecuteSearch;
	}

	public int getSearchPanelNapis() {
		return R.id.searchPanelNapis;
	}

	public int getSettingsLayout() {
		return R.layout.settings;
	}

	/**
	 * SettingsPanel reads the three checkbox ids in onCreate to set them and again in save to read
	 * them back.
	 */
	public int getSettingsPanelLearningModeCheckbox() {
		return R.id.settingsPanelLearningModeCheckbox;
	}

	public int getSettingsPanelPetlaCheckbox() {
		return R.id.settingsPanelPetlaCheckbox;
	}

	public int getSettingsPanelSaveButton() {
		return R.id.settingsPanelSaveButton;
	}

	public int getSettingsPanelTranskrypcjaCheckbox() {
		return R.id.settingsPanelTranskrypcjaCheckbox;
	}

	public int getSInputTextDialogCancel() {
		return R.string.sInputTextDialogCancel;
	}

	public int getSInternetError() {
		return R.string.sInternetError;
	}

	public int getSIsRegistered() {
		return R.string.sIsRegistered;
	}

	public int getSLabelAll() {
		return R.string.sLabelAll;
	}

	public int getSLabelSchowek() {
		return R.string.sLabelSchowek;
	}

	public int getSLabelSchowki() {
		return R.string.sLabelSchowki;
	}

	public int getSLabelSearchResult() {
		return R.string.sLabelSearchResult;
	}

	public int getSMLang() {
		return R.string.sMLang;
	}

	public int getSNieZnalezionoFraz() {
		return R.string.sNieZnalezionoFraz;
	}

	public int getSOurFacebook() {
		return R.string.sOurFacebook;
	}

	public int getSOurPromotions() {
		return R.string.sOurPromotions;
	}

	public int getSOurTweeter() {
		return R.string.sOurTweeter;
	}

	public int getSOurWWW() {
		return R.string.sOurWWW;
	}

	/**
	 * Formatted with the pause as its one argument; WordListPanel treats that value as seconds,
	 * multiplying it by 1000 for the delay.
	 */
	public int getSPause() {
		return R.string.sPause;
	}

	public int getSPublicSend() {
		return R.string.sPublicSend;
	}

	public int getSRegister_Bt() {
		return R.string.sRegister_Bt;
	}

	/**
	 * Returns a boxed Integer, unlike its neighbours; callers assigning it to an int unbox it.
	 */
	public Integer getSRegistration_Title() {
		return R.string.sRegistration_Title;
	}

	public int getSRegistrationBackButton() {
		return R.string.sRegistrationBackButton;
	}

	public int getSRegistrationBuy() {
		return R.string.sRegistrationBuy;
	}

	public int getSRegistrationInvalid() {
		return R.string.sRegistrationInvalid;
	}

	public int getSRegistrationLabel() {
		return R.string.sRegistrationLabel;
	}

	public int getSRegistrationRegisterButton() {
		return R.string.sRegistrationRegisterButton;
	}

	public int getSRegistrationTitle2() {
		return R.string.sRegistrationTitle2;
	}

	/**
	 * Formatted with the repetition count as its one argument by SettingsPanel.showValues.
	 */
	public int getSRepetitions() {
		return R.string.sRepetitions;
	}

	public int getSReviewLatterBt() {
		return R.string.sReviewLatterBt;
	}

	public int getSReviewMessage() {
		return R.string.sReviewMessage;
	}

	public int getSReviewNowBt() {
		return R.string.sReviewNowBt;
	}

	public int getSReviewNotNowBt() {
		return R.string.sReviewNotNowBt;
	}

	public int getSReviewTitle() {
		return R.string.sReviewTitle;
	}

	/**
	 * Message of the dialog that WordListPanel opens on a long press to ask for a saved list's
	 * name.
	 */
	public int getSSchowekAddMessage() {
		return R.string.sSchowekAddMessage;
	}

	/**
	 * Shown by CategoryListPanel and by WordListPanel, each clearing its own static DataBase flag
	 * first so it appears once until that flag is reset; getSLabelSchowki is the title.
	 */
	public int getSSchowekAdvice() {
		return R.string.sSchowekAdvice;
	}

	public int getSSearchEN() {
		return R.string.sSearchEN;
	}

	public int getSSearchPL() {
		return R.string.sSearchPL;
	}

	public int getSSearchViewZlaFraza() {
		return R.string.sSearchViewZlaFraza;
	}

	public int getSSLang() {
		return R.string.sSLang;
	}

	/**
	 * SettingsPanel shows the formatted repetition count here and the pause in textView1.
	 */
	public int getTextView06() {
		return R.id.textView06;
	}

	public int getTextView1() {
		return R.id.textView1;
	}

	public int getTextView2() {
		return R.id.textView2;
	}

	public int getTextView3() {
		return R.id.textView3;
	}

	public int getTextView4() {
		return R.id.textView4;
	}

	/**
	 * WordListPanel casts this view to Button and sets the current theme's name on it.
	 */
	public int getThemeText() {
		return R.id.themeText;
	}

	public int getToolBar() {
		return R.id.toolBar;
	}

	/**
	 * Though named as a layout, WordListPanel casts this view to TextView and sets the
	 * transcription on it, or an empty string when transcription is off.
	 */
	public int getTransLayout() {
		return R.id.transLayout;
	}

	public int getTVAppVersion() {
		return R.id.tVAppVersion;
	}

	public int getWebKitWebView() {
		return R.id.webKitWebView;
	}

	/**
	 * WordListPanel's layout, passed to showList with level 2.
	 */
	public int getWordListPanelLayout() {
		return R.layout.word_list_panel;
	}

	public int getWordListPanelPathBar() {
		return R.id.wordListPanelPathBar;
	}

	/**
	 * The path bar button that WordListPanel labels with the current category's name.
	 */
	public int getWordListPanelPathBatCategory() {
		return R.id.wordListPanelPathBatCategory;
	}

	/**
	 * The word bar's text: showWord puts the translation, synonym and example here, or nothing in
	 * learning mode before a second tap on the same word.
	 */
	public int getWordListPanelTranslateTextView() {
		return R.id.wordListPanelTranslateTextView;
	}
}
