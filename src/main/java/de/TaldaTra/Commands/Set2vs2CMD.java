/*
 * Binds the shared set handler to the config.yml point "2vs2".
 */
package de.TaldaTra.Commands;

public class Set2vs2CMD extends SetPointCMD {

	public Set2vs2CMD() {
		super("2vs2");
	}
}
