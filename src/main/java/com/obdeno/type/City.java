/*
 * Serializable holder pairing a city's key with its display name.
 */
package com.obdeno.type;

import java.io.Serializable;

public class City implements Serializable{
	public String key;
	public String name;
}
