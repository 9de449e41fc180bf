/*
 * Dashboard descriptor whose identity is its id alone, so sets and maps treat entries with equal
 * ids as one dashboard.
 */
package com.calnevio.insight.model.response;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Getter
public class Dashboard implements Serializable {

	private String id;
	private String objId;
	private String caption;
	private Integer timeline;
	private boolean hidden;

	// Dashboards are identified by their id only
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Dashboard)) return false;
		Dashboard dashboard = (Dashboard) o;
		return getId().equals(dashboard.getId());
	}

	/**
	 * Hashes only the id to stay consistent with equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(getId());
	}
}
