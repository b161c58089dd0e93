/*
 * Builds the soundboard tab keyed "tab1". The constructor passes that key to Soundboard, then
 * initialize registers fourteen samples, each a title string paired with a raw resource id from
 * the generated R class.
 */
package com.lorlatra.ninetiessthemesongs;

public class tab1 extends Soundboard{
	
	
	public tab1(NinetiesTVThemeSongsSoundboard c) {
		super("tab1");
		
		// This runs only after super returns, so Soundboard's own setup is done before any sample
		// is added.
		initialize();
	}
	
	private void initialize(){
		addSample("Saved By The Bell",R.raw.savedbythebell);
		addSample("Fresh Prince",R.raw.freshprince);
		addSample("The Nanny",R.raw.thenanny);
		addSample("Fresh Prince Full",R.raw.freshprincefull);
		addSample("The X-Files",R.raw.xfiles);
		addSample("Boy Meets World",R.raw.boymeetsworld);
		addSample("Boy Meets World 2",R.raw.boymeetsworldoriginal);
		addSample("Freaks and Geeks",R.raw.freaksandgeeks);
		addSample("Family Matters",R.raw.familymatters);
		addSample("Step By Step",R.raw.stepbystep);
		addSample("Beverly Hills 90210",R.raw.beverlyhills);
		addSample("Doogie Howser",R.raw.doogiehowser);
		addSample("Married With Children",R.raw.marriedwithchildren);
		addSample("Star Trek Next Generation",R.raw.startrekng);
		
	}
	

}
