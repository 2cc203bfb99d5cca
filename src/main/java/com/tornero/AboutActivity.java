/*
 * Shows an about screen with a grid of app icons and buttons that open outside pages. onCreate
 * inflates the layout that Starter names and fills the grid through OurAppsItem with Starter's
 * icon ids. A tapped position is mapped to the string resource at the same index of Starter's
 * strings array. When Starter.shop is not 2, that string is opened as a URI with ACTION_VIEW; when
 * it is 2, the string is sent as an extra to a shop-details action instead. The back key and the
 * go methods either move to other screens through CommunicationController or open promotion and
 * social links.
 */
package com.tornero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import bridge.starter.Starter;

import com.tornero.controllers.CommunicationController;
import com.tornero.database.DataBase;
import com.tornero.listpanels.ThemeListPanel;
import com.tornero.settings.SettingsManager;

public class AboutActivity extends Activity{
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Starter st = new Starter(AboutActivity.this);
        setContentView(st.getAboutLayout());
        GridView gV = (GridView)findViewById(st.getaboutGVID());
        gV.setAdapter(new OurAppsItem(Starter.getStarter(null).getIcons(),this));
        gV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> adapterView,View v,
        			int position, long id) {
        		// Icons and strings are matched by index: icon i in the grid opens strings[i], so
        		// both arrays must stay in the same order. The switches below map positions 0 to
        		// 6.
        		Integer[] strings  = Starter.getStarter(null).getStrings();
        		Intent goToMarket = null;
        		
        				// Any shop value other than 2 takes the URI path; a value of 2 takes the
        				// shop-details intent path.
        				if(Starter.shop != 2){
        				switch(position){
        				case 0:
        						goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(strings[0])));
        						break;
        				case 1:
        						goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(strings[1])));
        						break;
        				case 2:
        						goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(strings[2])));
        						break;
        				case 3:
        						goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(strings[3])));
        						break;
        				case 4:
        						goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(strings[4])));
        						break;
        				case 5:
        						goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(strings[5])));
        						break;
        				case 6:
        						goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(strings[6])));
        						break;
        				}
        				startActivity(goToMarket);
        			  }
        				else if(Starter.shop == 2){
        					// Here the string is passed through unchanged, not parsed as a URI.
        					// For position 3 it is getResources().getString(strings[3]).
        					String nbr = "";
            				switch(position){
            				case 0:
            						nbr = getResources().getString(strings[0]);
            						break;
            				case 1:
            						nbr = getResources().getString(strings[1]);
            						break;
            				case 2:
            						nbr = getResources().getString(strings[2]);
            						break;
            				case 3:
            						nbr = getResources().getString(strings[3]);
            						break;
            				case 4:
            						nbr = getResources().getString(strings[4]);
            						break;
            				case 5:
            						nbr = getResources().getString(strings[5]);
            						break;
            				case 6:
            						nbr = getResources().getString(strings[6]);
            						break;
            				}
            				// If starting the activity throws, for example when no activity
            				// handles the custom action, the exception is ignored and the tap has
            				// no effect.
            				try {
            					Intent goToMarket1 = new Intent();
                                goToMarket1.setAction("com.bn.sdk.shop.details");
                                goToMarket1.putExtra("product_details_ean", nbr);
                                startActivity(goToMarket1);
            				}catch(Exception e){
            				}
        				}
        		
        	}
        });
    }
	/**
	 * Adapter over an array of drawable ids. Each grid cell is an ImageView showing resources[i],
	 * and the item id is simply the position.
	 */
	public class OurAppsItem extends BaseAdapter{
		Integer[] resources = null;
		Context context;
		public OurAppsItem(Integer[] resources,Context context){
			this.resources = resources;
			this.context = context;
		}
		
		@Override
		public int getCount() {
			return resources.length;
		}

		@Override
		public Object getItem(int i) {
			return resources[i];
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if(view == null){
				view = new View(context);
			}
			Starter st = new Starter(AboutActivity.this);
			// A new cell is inflated from the layout that Starter names on each call, and it is
			// returned in place of the view that was passed in.
			view = inflater.inflate(st.getOurAppsLayout(),null);
			ImageView iV = (ImageView)view.findViewById(st.getImageViewID());
			iV.setImageResource(resources[i]);
			return view;
		}
		
	}
	/**
	 * Back returns to the theme list instead of closing this screen. Home sets both advice flags
	 * in DataBase and consumes the key. All other keys get the default handling.
	 */
	public boolean onKeyDown(int code, KeyEvent ev) {
        if (code == KeyEvent.KEYCODE_BACK) {
            goProgram(null);
            return true;
        }
        else if (code == KeyEvent.KEYCODE_HOME) {
            DataBase.showAdviceOnSchowekList = true;
            DataBase.showAdviceOnSchowekWordList = true;
            return true;
        }
        return super.onKeyDown(code, ev);
    }
	public void goProgram(View v){
		CommunicationController.changeViews(this,ThemeListPanel.class.getName());
	}
	public void goAbout2(View v){
		CommunicationController.changeViews(this,AboutActivity2.class.getName());
	}
	public void goPromotions(View v){
		// Settings are loaded only when the gui value is not yet set, so that the link below is
		// built after loading.
		if(SettingsManager.getSettingsmanager().getGui() == null){
			SettingsManager.getSettingsmanager().loadSettings(this);
		}
		// The link is the promotions base string, a slash, then the gui value: base "X" and gui
		// "Y" give "X/Y".
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s/%s", getResources().getString(Starter.getStarter(null).getSOurPromotions()),SettingsManager.getSettingsmanager().getGui())));
        startActivity(goToMarket);
	}
	/**
	 * goFacebook and goTwetter differ only in which Starter string they open with ACTION_VIEW.
	 */
	public void goFacebook(View v){
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(Starter.getStarter(null).getSOurFacebook())));
        startActivity(goToMarket);
	}
	public void goTwetter(View v){
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(Starter.getStarter(null).getSOurTweeter())));
        startActivity(goToMarket);
	}
}
