/*
 * Serializable operator record pairing a name with its CompanyType.
 */
package net.jalvelio.jpmap.model;

import java.io.Serializable;

public class Company implements Serializable {
	private static final long serialVersionUID = 2543167792254339952L;

	public String name;
	public CompanyType type;
}
