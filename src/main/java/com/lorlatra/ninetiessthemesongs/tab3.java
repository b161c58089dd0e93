/*
 * Builds the "tab3" soundboard tab: after the Soundboard constructor takes the key, initialize
 * registers fourteen titled raw resources.
 */
package com.lorlatra.ninetiessthemesongs;

public class tab3 extends Soundboard{
	
	
	public tab3(NinetiesTVThemeSongsSoundboard c) {
		super("tab3");
		
		// This must follow super, since Java runs the Soundboard constructor before any statement
		// here.
		initialize();
	}

	private void initialize(){
		addSample("Full House",R.raw.fullhouse);
		addSample("Friends",R.raw.friends);
		addSample("Sister Sister",R.raw.sistersister);
		addSample("Wings",R.raw.wings);
		addSample("The Simpsons",R.raw.simpsons);
		addSample("7th Heaven",R.raw.seventhheaven);
		addSample("Round the Twist",R.raw.roundthetwist);
		addSample("All That",R.raw.allthat);
		addSample("Secret World of Alex Mack",R.raw.secretworldofalexmack);
		// The ampersand is part of the title string itself, while the resource name spells it out
		// as "and".
		addSample("Law & Order SVU",R.raw.lawandordersvu);
		addSample("Walker Texas Ranger",R.raw.walkertexasranger);
		addSample("Clarissa Explains It All",R.raw.clarissaexplainsitall);
		addSample("Teenage Mutant Ninja Turtles",R.raw.tmnt);
		addSample("Are You Afraid of the Dark",R.raw.areyouafraidofthedark);
	}
	
	
}
