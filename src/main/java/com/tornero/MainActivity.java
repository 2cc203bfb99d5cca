/*
 * Captures the display size and density once at start, loads settings and word data on a
 * background thread, and then switches to the theme list. The width, height and scaled density go
 * into static fields that the static sizing helpers read. Each helper finds views by the ids the
 * Starter supplies, sets pixel sizes as fractions of the screen and, only when scaled density is
 * exactly 1, enlarges text by half. Those fields start at zero, so a helper run before any
 * onCreate here gives zero-sized views.
 */
package com.tornero;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import bridge.starter.Starter;

import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.schowekManagement.SchowekManager;
import com.tornero.settings.SettingsManager;

public class MainActivity extends Activity {
    /**
     * Screen metrics in pixels and dots per inch, shared by every static helper below; they are
     * written only in onCreate.
     */
    public static float height;
    public static float width;
    public static float xdpi;
    public static float ydpi;
    /**
     * Scaled density, which the helpers compare with exactly 1 to decide whether to enlarge text
     * by 1.5.
     */
    public static float mDens;
    /**
     * Supplies the layout, view, string and raw-resource ids used throughout; it is built at
     * construction, before onCreate.
     */
    Starter st = Starter.getStarter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics from the default display, so the stored sizes are in physical pixels.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        mDens = metrics.scaledDensity;
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        xdpi = metrics.xdpi;
        ydpi = metrics.ydpi;
        // The statics are set before the layout is shown, so sizing helpers called later already
        // see real values; loading starts only after that.
        setContentView(st.getMainLayout());
        loadDataBase();
    }

    public static void setToolbarSize(Activity activity, int toolbarname, Starter st) {
        TableLayout tl = (TableLayout) activity.findViewById(toolbarname);
        int w = (int) width;
        int i = w / 5;
        // Toolbar buttons are squares a tenth of the screen height, e.g. 800 px high gives 80 px
        // buttons.
        int hw = (int) (height * 0.1);

        Button btZj = (Button) activity.findViewById(st.getPanelZJutton());
        // A fresh LinearLayout.LayoutParams replaces the one inflated from XML, so any margins or
        // weight set there are dropped for this button and the home, player and option buttons.
        btZj.setLayoutParams(new LinearLayout.LayoutParams(hw, hw));
        btZj.getLayoutParams().width = hw;
        btZj.getLayoutParams().height = hw;
        float fs = btZj.getTextSize();

        // Only an exact scaled density of 1 triggers the enlargement, e.g. 20 px text becomes 30
        // px; other densities keep the XML size.
        if (mDens == 1) {
            fs = (float) (fs * 1.5);
            btZj.setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
        }
        btZj.requestLayout();
        Button btF = (Button) activity.findViewById(st.getPanelFindButton());
        // Unlike the other buttons, the find button keeps its existing params and only has width
        // and height overwritten.
        btF.getLayoutParams().width = hw;
        btF.getLayoutParams().height = hw;

        btF.requestLayout();
        Button btH = (Button) activity.findViewById(st.getPanelHomeButton());
        btH.setLayoutParams(new LinearLayout.LayoutParams(hw, hw));
        Button btP = (Button) activity.findViewById(st.getPanelPlayerButton());
        btP.setLayoutParams(new LinearLayout.LayoutParams(hw, hw));
        Button btO = (Button) activity.findViewById(st.getPanelOptionButton());
        btO.setLayoutParams(new LinearLayout.LayoutParams(hw, hw));
        // The table is made as tall as its buttons and as wide as the screen.
        tl.getLayoutParams().height = hw;
        tl.getLayoutParams().width = w;
        tl.requestLayout();
    }

    public static void setTopbarSize(Activity activity, int topbarname,
                                     Starter st) {
        int w = (int) width;
        // The top bar takes 12% of the height and its icon buttons 15% of the width, e.g. 800 by
        // 480 gives a 96 px bar and 72 px icons.
        int hw = (int) (height * 0.12);
        double ico = w * 0.15;
        LinearLayout tl = (LinearLayout) activity.findViewById(topbarname);

        tl.getLayoutParams().height = hw;
        tl.getLayoutParams().width = w;
        tl.requestLayout();

        LinearLayout ll = (LinearLayout) activity.findViewById(st.getLLeft());
        ll.getLayoutParams().height = hw;
        ll.getLayoutParams().width = hw;
        float f2 = ll.getPaddingLeft();
        // Left padding grows to 1.5 times its current value, top and bottom become a quarter of
        // the bar height (24 px for a 96 px bar) and right is cleared; repeated calls keep
        // widening the left padding.
        ll.setPadding((int) (f2 * 1.5), (int) (hw * 0.25), 0, (int) (hw * 0.25));
        ll.requestLayout();
        Button themeText = (Button) activity.findViewById(st.getThemeText());

        float fs = themeText.getTextSize();

        if (mDens == 1) {
            fs = (float) (fs * 1.5);
            themeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
        }

        themeText.requestLayout();
        // 100%
        Button bt100 = (Button) activity.findViewById(st.getButton100());
        // The full-size button is a square of the icon size, centred.
        bt100.getLayoutParams().height = (int) ico;
        bt100.getLayoutParams().width = (int) ico;
        bt100.requestLayout();
        bt100.setGravity(Gravity.CENTER);
        Button bt1 = (Button) activity.findViewById(st.getButton1());

        float fs2 = bt1.getTextSize();

        if (mDens == 1) {
            fs2 = (float) (fs2 * 1.5);
            bt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fs2);
        }

        bt1.requestLayout();
        // Only the word list path bar has the extra category label, so only then is that label
        // scaled as well.
        if (topbarname == st.getWordListPanelPathBar()) {

            LinearLayout lr = (LinearLayout) activity.findViewById(st
                    .getLLeft());
            lr.getLayoutParams().width = hw;
            lr.getLayoutParams().height = hw;
            lr.requestLayout();
            // Category
            Button themeText2 = (Button) activity.findViewById(st
                    .getWordListPanelPathBatCategory());

            float fs3 = themeText2.getTextSize();

            if (mDens == 1) {
                fs3 = (float) (fs3 * 1.5);
                themeText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fs3);
            }

            themeText2.requestLayout();

        }
    }

    public static void setWordBarSize(Activity activity, Starter st) {
        // The word bar is sized from 18% of the height: for an 800 px screen the base is 144, the
        // translation view gets at least 86 px and the second text view at least 57 px.
        int hw = (int) (height * 0.18);

        double nbW = 0.6 * hw;
        double nbT = hw * (0.4);

        TextView wl = (TextView) activity.findViewById(st
                .getWordListPanelTranslateTextView());
        wl.setMinHeight((int) nbW);
        if (mDens == 1) {
            float fS = (float) (1.5 * wl.getTextSize());
            wl.setTextSize(TypedValue.COMPLEX_UNIT_PX, fS);
        }
        wl.requestLayout();

        TextView tvl = (TextView) activity.findViewById(st.getTransLayout());
        tvl.setMinHeight((int) nbT);

        if (mDens == 1) {
            float fS = (float) (1.5 * tvl.getTextSize());
            tvl.setTextSize(TypedValue.COMPLEX_UNIT_PX, fS);
        }
        tvl.requestLayout();

        LinearLayout ll = (LinearLayout) activity.findViewById(st
                .getTextView1());
        // The sound button is squared to this layout's width parameter; if that is MATCH_PARENT or
        // WRAP_CONTENT, the button takes the same mode instead of a pixel size.
        int wS = ll.getLayoutParams().width;

        Button btS = (Button) activity.findViewById(st.getBTSound());
        btS.getLayoutParams().height = wS;
        btS.getLayoutParams().width = wS;
        btS.requestLayout();
    }

    /**
     * Same text enlargement as the activity helpers, but the views are looked up in a dialog.
     */
    public static void setInputDialogSize(Dialog activity, Starter st) {
        if (mDens == 1) {
            float fs = ((TextView) activity.findViewById(st.getTextView1()))
                    .getTextSize();
            fs = (float) (fs * 1.5);
            ((TextView) activity.findViewById(st.getTextView1())).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((Button) activity.findViewById(st
                    .getInputTextButtonOk())).getTextSize();
            fs = (float) (fs * 1.5);
            ((Button) activity.findViewById(st.getInputTextButtonOk()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((Button) activity.findViewById(st
                    .getInputTextDialogCancel())).getTextSize();
            fs = (float) (fs * 1.5);
            ((Button) activity.findViewById(st.getInputTextDialogCancel()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
        }
    }

    /**
     * Enlarges four text views on the main layout; nothing is resized.
     */
    public static void setMainSize(Activity activity, Starter st) {
        if (mDens == 1) {
            float fs = ((TextView) activity.findViewById(st.getTextView2()))
                    .getTextSize();
            fs = (float) (fs * 1.5);
            ((TextView) activity.findViewById(st.getTextView2()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((TextView) activity.findViewById(st.getTextView1()))
                    .getTextSize();
            fs = (float) (fs * 1.5);
            ((TextView) activity.findViewById(st.getTextView1()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((TextView) activity.findViewById(st.getTextView3()))
                    .getTextSize();
            fs = (float) (fs * 1.5);
            ((TextView) activity.findViewById(st.getTextView3()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((TextView) activity.findViewById(st.getTextView4()))
                    .getTextSize();
            fs = (float) (fs * 1.5);
            ((TextView) activity.findViewById(st.getTextView4()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
        }
    }

    /**
     * Enlarges the search screen's labels, checkbox and buttons by the same rule.
     */
    public static void setSearchSize(Activity activity, Starter st) {
        if (mDens == 1) {
            float fs = ((TextView) activity.findViewById(st.getSearchPanelNapis()))
                    .getTextSize();
            fs = (float) (fs * 1.5);
            ((TextView) activity.findViewById(st.getSearchPanelNapis()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((TextView) activity.findViewById(st.getPathBarTextView())).getTextSize();
            fs = (float) (fs * 1.5);
            ((TextView) activity.findViewById(st.getPathBarTextView()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((CheckBox) activity.findViewById(st.getCheckBox1())).getTextSize();
            fs = (float) (fs * 1.5);
            ((CheckBox) activity.findViewById(st
                    .getCheckBox1())).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((Button) activity.findViewById(st.getSearchPanelExecuteSearch())).getTextSize();
            fs = (float) (fs * 1.5);
            ((Button) activity.findViewById(st
                    .getSearchPanelExecuteSearch())).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((Button) activity.findViewById(st
                    .getButton1())).getTextSize();
            fs = (float) (fs * 1.5);
            ((Button) activity.findViewById(st
                    .getButton1())).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, fs);
        }
    }

    /**
     * Enlarges the settings screen's checkboxes, labels and buttons by the same rule.
     */
    public static void setSettingsSize(Activity activity, Starter st) {
        if (mDens == 1) {
            float fs = ((CheckBox) activity.findViewById(st.getSettingsPanelLearningModeCheckbox())).getTextSize();
            fs = (float) (fs * 1.5);
            ((CheckBox) activity.findViewById(st.getSettingsPanelLearningModeCheckbox())).setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((CheckBox) activity.findViewById(st.getSettingsPanelTranskrypcjaCheckbox())).getTextSize();
            fs = (float) (fs * 1.5);
            ((CheckBox) activity.findViewById(st.getSettingsPanelTranskrypcjaCheckbox()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((TextView) activity.findViewById(st.getTextView06())).getTextSize();
            fs = (float) (fs * 1.5);
            ((TextView) activity.findViewById(st.getTextView06()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((TextView) activity.findViewById(st.getTextView1())).getTextSize();
            fs = (float) (fs * 1.5);
            ((TextView) activity.findViewById(st.getTextView1()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((CheckBox) activity.findViewById(st
                    .getSettingsPanelPetlaCheckbox())).getTextSize();
            fs = (float) (fs * 1.5);
            ((CheckBox) activity.findViewById(st.getSettingsPanelPetlaCheckbox()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((Button) activity.findViewById(st.getKrpp())).getTextSize();
            fs = (float) (fs * 1.5);
            ((Button) activity.findViewById(st.getKrpp())).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((Button) activity.findViewById(st.getKrmm()))
                    .getTextSize();
            fs = (float) (fs * 1.5);
            ((Button) activity.findViewById(st.getKrmm())).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((Button) activity.findViewById(st.getPaupp()))
                    .getTextSize();
            fs = (float) (fs * 1.5);
            ((Button) activity.findViewById(st.getPaupp())).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((Button) activity.findViewById(st.getPaumm()))
                    .getTextSize();
            fs = (float) (fs * 1.5);
            ((Button) activity.findViewById(st.getPaumm())).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, fs);
            fs = ((Button) activity.findViewById(st
                    .getSettingsPanelSaveButton())).getTextSize();
            fs = (float) (fs * 1.5);
            ((Button) activity.findViewById(st
                    .getSettingsPanelSaveButton()))
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX, fs);

        }

    }

    public static boolean isInternetConnected(Activity context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is false; otherwise a network that is still connecting
        // also counts as connected.
        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni == null) {
            // There are no active networks.
            return false;
        } else {
            return ni.isConnectedOrConnecting();
        }

    }

    public void loadDataBase() {
        // Load settings and data off the UI thread, then open the theme list
        new Thread(new Runnable() {

            @Override
            public void run() {
                Log.i("LOAD DATABASE", "LOAD DATABASE");
                // The steps run in order: settings first, then the word data from the raw
                // resource, the stored lists, the remaining settings and the review status.
                SettingsManager.getSettingsmanager().loadSettings3(MainActivity.this);
                DataBase.getDataBase().loadDatabaseFromBINFile(MainActivity.this, MainActivity.this.getResources()
                        .openRawResource(MainActivity.this.st.getRawData()));
                SchowekManager.getSchowekManager().loadSchowki(MainActivity.this);
                SettingsManager.getSettingsmanager().loadSettings(MainActivity.this);
                SettingsManager.getSettingsmanager().loadReviewStatus(MainActivity.this);
                // The review flag is true only when the stored review status is 0.
                GeneralActivity.rv = (SettingsManager.getSettingsmanager().getReviewStatus() == 0);
                // The loaded flag is set only after every load step, just before the view changes.
                DataBase.getDataBase().isLoaded = true;
                CommunicationController.changeViews(MainActivity.this,
                        ThemeListPanel.class.getName());
            }
        }).start();
    }
}
