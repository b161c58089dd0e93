package com.lorlatra.ninetiessthemesongs;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TabHost;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Sets up four icon tabs, each showing a GridView of sample buttons backed by its own
 * SoundboardAdapter.
 */
public class NinetiesTVThemeSongsSoundboard extends SoundboardActivity {
	
	private MediaPlayer player;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        TabHost tabs = (TabHost)findViewById(R.id.tabhost); // Let's find the specific TabHost element
        Resources res = getResources(); // Let's get the app resources
        
        // setup() has to run before addTab, because this TabHost comes from findViewById rather
        // than a TabActivity.
        tabs.setup(); // Initializes the tabhost
        
        
        // Let's set up each individual tabs then
        tabs.addTab(tabs.newTabSpec("tab1").setIndicator("", res.getDrawable(R.drawable.icon)).setContent(R.id.tab1));
        tabs.addTab(tabs.newTabSpec("tab2").setIndicator("", res.getDrawable(R.drawable.icon)).setContent(R.id.tab2));
        tabs.addTab(tabs.newTabSpec("tab3").setIndicator("", res.getDrawable(R.drawable.icon)).setContent(R.id.tab3));
        tabs.addTab(tabs.newTabSpec("tab4").setIndicator("", res.getDrawable(R.drawable.icon)).setContent(R.id.tab4));
        
        
        // Set the first tab to open automatically
        tabs.setCurrentTab(0);
        
        AdView adView = (AdView) this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest());
        
        
        // The tab content views are the grids themselves, so R.id.tab1 to tab4 must be GridView
        // elements or these casts fail.
        GridView grid1 = (GridView)findViewById(R.id.tab1);
        grid1.setAdapter(new SoundboardAdapter(this, new tab1(this)));
        
        
        GridView grid2 = (GridView)findViewById(R.id.tab2);
        grid2.setAdapter(new SoundboardAdapter(this, new tab2(this)));
        
        GridView grid3 = (GridView)findViewById(R.id.tab3);
        grid3.setAdapter(new SoundboardAdapter(this, new tab3(this)));
        
        GridView grid4 = (GridView)findViewById(R.id.tab4);
        grid4.setAdapter(new SoundboardAdapter(this, new tab4(this)));
    }
	
}
