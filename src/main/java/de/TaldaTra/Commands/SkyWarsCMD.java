/*
 * Binds the shared set handler to the config.yml point "SkyWars".
 */
package de.TaldaTra.Commands;

public class SkyWarsCMD extends SetPointCMD {

	public SkyWarsCMD() {
		super("SkyWars");
	}
}
