// Stand-in for PermissionsEx.
package ru.tehkode.permissions;

import java.util.HashSet;
import java.util.Set;

public class PermissionUser {

	private final Set<String> groups = new HashSet<>();

	public void addGroup(String group) {
		groups.add(group);
	}

	/**
	 * Direct groups only; PermissionsEx also counts inherited ones.
	 */
	public boolean inGroup(String group) {
		return groups.contains(group);
	}
}
