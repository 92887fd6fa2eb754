/*
 * Binds the shared set handler to the config.yml point "Bedwars".
 */
package de.TaldaTra.Commands;

public class SetBedwarsCMD extends SetPointCMD {

	public SetBedwarsCMD() {
		super("Bedwars");
	}
}
