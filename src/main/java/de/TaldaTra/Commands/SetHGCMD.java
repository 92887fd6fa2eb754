/*
 * Binds the shared set handler to the config.yml point "HG".
 */
package de.TaldaTra.Commands;

public class SetHGCMD extends SetPointCMD {

	public SetHGCMD() {
		super("HG");
	}
}
