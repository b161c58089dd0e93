/*
 * Builds the "tab4" soundboard tab: the key goes to Soundboard, then initialize adds fourteen
 * title and raw-resource pairs.
 */
package com.lorlatra.ninetiessthemesongs;

public class tab4 extends Soundboard{
	
	
	public tab4(NinetiesTVThemeSongsSoundboard c) {
		super("tab4");
		
		initialize();
	}

	private void initialize(){
		addSample("Salute Your Shorts",R.raw.saluteyourshorts);
		addSample("Hey Dude",R.raw.heydude);
		addSample("Baywatch",R.raw.baywatch);
		addSample("Blossom",R.raw.blossom);
		addSample("Clueless",R.raw.clueless);
		addSample("Goosebumps",R.raw.goosebumps);
		// Reuses the Power Rangers title and resource that tab2 also registers.
		addSample("Power Rangers",R.raw.powerrangers);
		addSample("Moesha",R.raw.moesha);
		addSample("Kenan and Kel",R.raw.kenanandkel);
		addSample("That 70s Show",R.raw.that70sshow);
		addSample("Coach",R.raw.coach);
		addSample("La Femme Nikita",R.raw.lafemmenikita);
		addSample("California Dreams",R.raw.californiadreams);
		addSample("In Living Color", R.raw.inlivingcolor);
	}
	
	
}
