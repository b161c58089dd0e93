package com.lorlatra.ninetiessthemesongs;

/**
 * A named sound clip, backed by a raw resource
 * 
 */
public class Sample {

	/**
	 * Both fields are set once in the constructor and never changed, since there are no setters.
	 */
	private String name;
	private int resId;

	/**
	 * Sample constructor
	 * 
	 * @param name Name of the sample
	 * @param resId Sample resource id
	 */
	public Sample(String name, int resId) {
		this.name = name;
		this.resId = resId;
	}

	/**
	 * Sample name getter
	 * 
	 * @return Sample name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sample resource id getter
	 * 
	 * @return Sample resource id
	 */
	public int getResId() {
		return resId;
	}
}
