package com.lorlatra.ninetiessthemesongs;

import java.util.ArrayList;
import java.util.List;

/**
 * A named collection of samples
 * 
 */
public abstract class Soundboard {

	private String name;
	/**
	 * Samples keep insertion order, and duplicates are allowed.
	 */
	private List<Sample> samples = new ArrayList<Sample>();

	/**
	 * Soundboard constructor
	 * 
	 * @param name Soundboard name
	 */
	public Soundboard(String name) {
		this.name = name;
	}

	/**
	 * Add a sample
	 * 
	 * @param name Name of the sample
	 * @param resId Sample resource id
	 * 
	 * @return The Sample added
	 */
	protected Sample addSample(String name, int resId) {
		Sample sample = new Sample(name, resId);

		samples.add(sample);
		
		return sample;
	}

	/**
	 * Soundboard name getter
	 * 
	 * @return Soundboard name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Soundboard samples getter
	 * 
	 * @return Soundboard samples
	 */
	public List<Sample> getSamples() {
		return samples;
	}
}
