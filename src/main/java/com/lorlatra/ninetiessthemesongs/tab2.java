/*
 * Builds the "tab2" soundboard tab the same way as tab1: Soundboard gets the key first, then
 * initialize adds twelve title and raw-resource pairs.
 */
package com.lorlatra.ninetiessthemesongs;

public class tab2 extends Soundboard{
	
	
	public tab2(NinetiesTVThemeSongsSoundboard c) {
		super("tab2");
		
		initialize();
	}

	private void initialize(){
		addSample("Seinfeld",R.raw.seinfeld);
		addSample("Home Improvement",R.raw.homeimprovement);
		// The same title and resource are added again in tab4, so both tabs list it.
		addSample("Power Rangers",R.raw.powerrangers);
		addSample("Cops",R.raw.cops);
		addSample("Frasier",R.raw.frasier);
		addSample("Roseanne",R.raw.roseanne);
		addSample("Mad About You",R.raw.madaboutyou);
		addSample("Murphy Brown",R.raw.murphybrown);
		addSample("Quantum Leap",R.raw.quantumleap);
		addSample("Lamb Chops",R.raw.lambchops);
		addSample("The Adventures of Pete and Pete",R.raw.theadventuresofpeteandpete);
		addSample("Americas Funniest Home Videos",R.raw.americasfunniesthomevideos);
	}
	
	
}
