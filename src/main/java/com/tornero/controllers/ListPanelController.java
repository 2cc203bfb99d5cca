/*
 * Supplies the row labels and words shown by the list screens, choosing the source from the
 * DataBase singleton's level, current theme and category, and its search state. getStringToDisplay
 * builds the labels; for search results and the all-words category it also stores the matched
 * words in the static slowa list. The per-position getters follow the same branch order and index
 * into slowa, a schowek list or the current category, so a position is valid only for the list
 * last built. Navigation calls go to CommunicationController, and refresh restarts the calling
 * activity.
 */
package com.tornero.controllers;

import android.app.Activity;
import android.content.Intent;

import bridge.starter.Starter;

import com.tornero.MainActivity;
import com.tornero.database.Category;
import com.tornero.database.DataBase;
import com.tornero.database.Theme;
import com.tornero.database.Word;
import com.tornero.listpanels.CategoryListPanel;
import com.tornero.schowekManagement.Schowek;
import com.tornero.schowekManagement.SchowekManager;

import java.util.ArrayList;

public class ListPanelController 
{
	/**
	 * Static, so every instance shares it. It backs row positions in search mode and the all-words
	 * category, and stays null until getStringToDisplay fills it in one of those branches.
	 */
	private static ArrayList<Word> slowa;
	
	/**
	 * Taken from the singleton when the controller is created, so each instance reads and changes
	 * the same shared state.
	 */
	private DataBase db = DataBase.getDataBase();
	
	
	/**
	 * Returns one label per row for the current level: 0 gives themes, 1 categories or schowek
	 * lists, 2 words; any other level returns null.
	 */
	public String[] getStringToDisplay(Activity a)
	{
		

		String [] s = null;
		
		
		switch(db.getLevel())
		{
		case 0:
			
			// Going to the theme or category level ends any search, so the next level-2 list is
			// not built from search results.
			db.searchMode = false;
			db.lastSearchString = "";
			
			

			// One extra slot holds the schowek label. Example: three themes give a four-element
			// array, with names at 0 to 2 and the label at 3.
			s = new String[db.getNumberOfThemes()+1];
			
			// With no themes this starts MainActivity and finishes the activity, yet the method
			// still returns a one-element array holding only the label.
			if(db.getNumberOfThemes() == 0)
			{
				CommunicationController.changeViews(a, MainActivity.class.getName());
			}
			
			for(int n=0;n<s.length-1;n++)
			{
				s[n] = db.getThemeAt(n).getNazwaTematu();
			}
			
			s[s.length-1] = a.getString(Starter.getStarter(null).getSLabelSchowki());
			
		break;
		case 1:
			
			db.searchMode = false;
			db.lastSearchString = "";
			
			// Schowek lists get no extra All entry.
			if(db.getCurrentThemeID() == db.SCHOWEK_THEME_ID)
			{
				SchowekManager sm = SchowekManager.getSchowekManager();
				s = new String[sm.getNumberOfSchowek()];
				
				for(int n=0;n<sm.getNumberOfSchowek();n++)
				{
					s[n] = sm.getSchowekAt(n).getNazwa();
				}
			}
			else
			{	
			
				Theme tmpTheme = db.getCurrentTheme();
				
				// A dialog theme is recognised by the theme id on the first word of its first
				// category, so that category must hold at least one word. Dialog themes list only
				// their categories.
				if(tmpTheme.getCategoryAt(0).getWordAt(0).getIdTematu() == db.DIALOG_THEME_ID)
				{
					s = new String[tmpTheme.getNumberOfCategories()];
					for(int n=0;n<s.length;n++)
					{
						s[n] = tmpTheme.getCategoryAt(n).getNazwaKategorii();
						
					}
					
					
				}
				else
				{
					// Other themes get a trailing All entry at index getNumberOfCategories, right
					// after the last category.
					s = new String[tmpTheme.getNumberOfCategories()+1];
					
					for(int n=0;n<s.length-1;n++)
					{
						s[n] = tmpTheme.getCategoryAt(n).getNazwaKategorii();
					}
					
					s[tmpTheme.getNumberOfCategories()] = a.getString(Starter.getStarter(null).getSLabelAll());
					
				}
			}
			
		break;
		case 2:
			

			if(db.searchMode)
			{
				// While searchRealised stays true, later calls reuse slowa without scanning the
				// word list again.
				if(db.searchRealised == false)
				{
					slowa = new ArrayList<Word>();
					
					for(int n = 0;n<db.getWordList().size();n++)
					{
						// Words of the dialog theme are skipped, as in searchIfAny.
						if(db.getWordList().get(n).getIdTematu() == DataBase.DIALOG_THEME_ID)
							continue;
						// Both sides are lowercased and trimmed. Example: a search for ' Cat'
						// matches 'Wildcat' as a substring, but with searchCalaFraza only 'cat',
						// 'Cat' or 'CAT ' match.
						if(db.searchCalaFraza == false)
						{
							if(db.getWordList().get(n).getSlowo().toLowerCase().trim().contains(db.lastSearchString.toLowerCase().trim()))
							{
								slowa.add(db.getWordList().get(n));
							}
						}
						
						if(db.searchCalaFraza == true)
						{
							if(db.getWordList().get(n).getSlowo().toLowerCase().trim().equals(db.lastSearchString.toLowerCase().trim()))
							{
								slowa.add(db.getWordList().get(n));
							}
						}
					}
					
					db.searchRealised = true;
				}

				s = new String[slowa.size()];
				
				for(int m=0;m<slowa.size();m++)
				{
					s[m] = slowa.get(m).getSlowo();
				}
			}
			else
			if(db.getCurrentThemeID() == db.SCHOWEK_THEME_ID)
			{
				SchowekManager sm = SchowekManager.getSchowekManager();
				// In the schowek theme, the current category id serves as the index of the schowek
				// list.
				Schowek sch = sm.getSchowekAt(db.getCurrentCategoryID());
				s = new String[sch.getNumberOfWords()];
				
				for(int n=0;n<s.length;n++)
				{
					s[n] = sch.getWordAt(n).getSlowo();
				}
				
			}
			else
			{
			
				if(db.isWszystkieCategory())
				{
					
					// All-words rows come from slowa, so the per-position getters read from the
					// same list.
					slowa = db.getCurrentTheme().getAllWords();
					s = new String[slowa.size()];
					
					for(int n=0;n<slowa.size();n++)
					{
						s[n] = slowa.get(n).getSlowo();
					}
				}
				else
				{
					Category tmpCategory = db.getCurrentCategory();
					// The category is sorted in place before its rows are read (except the
					// category with id 66). The getters below read the category directly, so their
					// positions follow this sorted order.
					if(tmpCategory.getId() != 66)
					tmpCategory.sort();
					
					s = new String[tmpCategory.getNumberOfWords()];
					for(int n=0;n<s.length;n++)
					{
						s[n] = tmpCategory.getWordAt(n).getSlowo();
					}
				}
				
			}
			
			
		break;
		}
		

		return s;
		
	}

	/**
	 * Matches against db.lastSearchString and db.searchCalaFraza and skips words of the dialog
	 * theme. Returns on the first hit.
	 */
	public static boolean searchIfAny(String s) 
	{
		DataBase db = DataBase.getDataBase();
		
		// Same match rules as the search branch of getStringToDisplay, so a true here means that
		// branch will produce at least one row.
		for(int n = 0;n<db.getWordList().size();n++)
		{
			if(db.getWordList().get(n).getIdTematu() != DataBase.DIALOG_THEME_ID)
			{
				
				if(db.searchCalaFraza == false)
				{
					if(db.getWordList().get(n).getSlowo().toLowerCase().trim().contains(db.lastSearchString.toLowerCase().trim()))
					{
						return true;
					}
				}
				
				if(db.searchCalaFraza == true)
				{
					if(db.getWordList().get(n).getSlowo().toLowerCase().trim().equals(db.lastSearchString.toLowerCase().trim()))
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * For the schowek theme, the label resource is returned instead of a theme name.
	 */
	public CharSequence getCurrentThemeName(Activity a)
	{
		return db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID ? a.getString(Starter.getStarter(null).getSLabelSchowek()) : db.getCurrentTheme().getNazwaTematu();
	}
	
	/**
	 * Checks in order: the search result label, the schowek list's name, the All label, then the
	 * current category's name. It also clears db.searchbeforenewvaf.
	 */
	public String getCurrentCategoryName(Activity a)
	{
		db.searchbeforenewvaf = false;
		return db.searchMode ? a.getString(Starter.getStarter(null).getSLabelSearchResult())
				: db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID ? SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getNazwa() 
				:db.isWszystkieCategory() ? a.getString(Starter.getStarter(null).getSLabelAll()) : db.getCurrentCategory().getNazwaKategorii();
	}
	
	/**
	 * Same branch order as level 2 of getStringToDisplay: search and All read slowa, schowek reads
	 * the list at the current category id, and otherwise the current category is used. The
	 * position must come from the list last built.
	 */
	public String getTranslationAt(int position)
	{
		db.searchbeforenewvaf = false;
		return db.searchMode ? slowa.get(position).getTlumaczenie()
				: db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID ? SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(position).getTlumaczenie() 
				:db.isWszystkieCategory() ? slowa.get(position).getTlumaczenie() : db.getCurrentCategory().getWordAt(position).getTlumaczenie();
		
	}
	
	public String getTranscriptionAt(int position)
	{
		return db.searchMode ? slowa.get(position).getTranskrypcja()
				: db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID ? SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(position).getTranskrypcja()
				:db.isWszystkieCategory() ? slowa.get(position).getTranskrypcja() : db.getCurrentCategory().getWordAt(position).getTranskrypcja();
	}
	
	public String getSynonimeAt(int position)
	{
		return db.searchMode ? slowa.get(position).getSynonim()
				: db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID ? SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(position).getSynonim()
				:db.isWszystkieCategory() ? slowa.get(position).getSynonim() : DataBase.getDataBase().getCurrentCategory().getWordAt(position).getSynonim() ;
	}
	
	/**
	 * Returns the Word itself, taken from the same source the text getters use.
	 */
	public Word getWordAt(int position)
	{
		return db.searchMode ? 
				slowa.get(position)
				: db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID ? SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(position)
				:db.isWszystkieCategory() ? 
						slowa.get(position) 
						: db.getCurrentCategory().getWordAt(position);
	}
	
	public String getExampleAt(int position)
	{
		return db.searchMode ? slowa.get(position).getPrzyklad()
				: db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID ? SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(position).getPrzyklad()
				:db.isWszystkieCategory() ? slowa.get(position).getPrzyklad() : db.getCurrentCategory().getWordAt(position).getPrzyklad();
	}
	
	/**
	 * Flips the direction flag and restarts the activity so its rows are rebuilt.
	 */
	public void goChangeLanguage(Activity a)
	{
		db.setTrybAngielskoPolski(!db.isTrybAngielskoPolski());
		
		
		refresh(a);

	}

	public  void goHome(Activity a)
	{
		CommunicationController.goHome(a);
	}
	public  void goFind(Activity a)
	{
		CommunicationController.goFind(a);
		
	}
	public void  goSettings(Activity a)
	{
		CommunicationController.goSettings(a);
		
	}
	

	/**
	 * Goes through changeViews, so the history records the category list and the calling activity
	 * finishes.
	 */
	public void goCurrentCategory(Activity a) {
		CommunicationController.changeViews(a, CategoryListPanel.class.getName());
		
	}
	public void goBack(Activity a) 
	{
		CommunicationController.goBack(a);
		
	}

	/**
	 * Rows follow DataBase word-list order, so a row index is valid for getAllWordTranscriptionAt
	 * and getAllWordTranslationAt.
	 */
	public String[] getAllWords() 
	{
		String [] s = new String[db.getNumberOfWords()];
		for(int t=0;t<db.getWordList().size();t++)
		{
			s[t] = db.getWordList().get(t).getSlowo();
		}
		return s;
	}

	
	public String getAllWordTranscriptionAt(int tmpIndex)
	{
		return db.getWordList().get(tmpIndex).getTranskrypcja();
	}
	
	public String getAllWordTranslationAt(int tmpIndex)
	{
		return db.getWordList().get(tmpIndex).getTlumaczenie();
	}
	
	/**
	 * Same restart as CommunicationController.refresh: starts this activity's class anew, finishes
	 * the old instance and leaves the history as it is.
	 */
	public void refresh(Activity a)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(a, a.getClass().getName());
        a.startActivity(intent);
        
       
        a.finish();
	}
	
	public int getWordIdAt(int position)
	{
		// isSchowek is false in search mode, but search is tested first, so the result matches the
		// other getters' branch order.
		return db.searchMode ? slowa.get(position).getId()
				: isSchowek() ? SchowekManager.getSchowekManager().getSchowekAt(db.getCurrentCategoryID()).getWordAt(position).getId()
				:db.isWszystkieCategory() ? slowa.get(position).getId() : db.getCurrentCategory().getWordAt(position).getId();
	}
	
	public boolean isSchowek()
	{
		// True only for the schowek theme outside search mode, because search results take
		// priority over the schowek source.
		return ((db.getCurrentThemeID() == DataBase.SCHOWEK_THEME_ID) && (!db.searchMode));
	}
	
}
