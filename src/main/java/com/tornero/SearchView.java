/*
 * A search screen that reads a phrase, restores the last one and labels itself by translation
 * direction. On submit it either opens the results or shows a dialog. The phrase, the whole-phrase
 * flag and the search state are kept on the shared DataBase.
 */
package com.tornero;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tornero.controllers.CommunicationController;
import com.tornero.controllers.ListPanelController;
import com.tornero.database.DataBase;

public class SearchView extends GeneralActivity {

    public DataBase db;

    public SearchView() {
        super();
        // The DataBase singleton is cached at construction, before onCreate runs.
        db = DataBase.getDataBase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(st.getSearchLayout());

        Button zj = (Button) findViewById(st.getPanelZJutton());

        TextView tw = (TextView) findViewById(st.getSearchPanelNapis());

        EditText et = (EditText) findViewById(st.getPhraseEditText());
        et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et.setFocusable(true);



        // The keyboard's search action runs the same path as the search button; the view argument
        // is unused, so null is passed.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    goSearchResult(null);
                    return true;
                }

                return false;
            }
        });
        et.setText(DataBase.lastSearchString);

        // The button and the label follow the translation direction.
        if (DataBase.getDataBase().isTrybAngielskoPolski()) {
            zj.setText(st.getSMLang());
            tw.setText(getString(st.getSSearchEN()));
        } else {
            zj.setText(st.getSSLang());
            tw.setText(getString(st.getSSearchPL()));
        }

        // The whole-phrase option resets to off on each creation until calafraza sets it.
        db.searchCalaFraza = false;
        zj = (Button) findViewById(st.getSearchPanelExecuteSearch());
        zj.setSelected(true);

    }

    /**
     * Leaves search mode and returns to the view recorded in searchFrom.
     */
    public void searchCanceled(View v) {
        DataBase.getDataBase().searchMode = false;
        CommunicationController.changeViews(this,
                DataBase.getDataBase().searchFrom);
    }

    public void goSearchResult(View v) {
        db.searchRealised = false;

        EditText et = (EditText) findViewById(st.getPhraseEditText());
        // Input is trimmed and lowercased, e.g. "  Dom " becomes "dom"; this normalized form is
        // saved and searched.
        String ss = et.getText().toString().trim().toLowerCase();

        DataBase.lastSearchString = ss.toLowerCase();

        boolean res;
        res = ListPanelController.searchIfAny(ss);
        // A non-empty phrase with matches opens the results, a non-empty phrase without matches
        // shows the not-found dialog, and an empty phrase shows the invalid-phrase dialog.
        if (ss.length() >= 1 && res) {
            CommunicationController.goSearchResult(this);
        } else if (ss.length() >= 1 && !res) {

            CommunicationController.showInfoDialog(this,
                    getString(st.getSNieZnalezionoFraz()), getString(st.getSDialogSearchLabel()));
        } else {
            CommunicationController
                    .showInfoDialog(
                            this,
                            getResources().getString(st.getSSearchViewZlaFraza()),
                            getResources().getString(st.getSDialogSearchLabel()));
        }

    }

    public void calafraza(View view) {
        // The clicked view must be a CheckBox, or the cast throws.
        db.searchCalaFraza = ((CheckBox) view).isChecked();
    }
}
