/*
 * Collects integer codes for card state, work order state and order type as three sets that start
 * empty. Getters return the live sets, so callers can add codes in place, while setters swap in a
 * whole new set.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

import java.util.HashSet;
import java.util.Set;

public class MaintenanceFilterObject
{
	// 卡状态
	private Set<Integer> cardState = new HashSet<Integer>();
	// 工单状态
	private Set<Integer> workerState = new HashSet<Integer>();
	// 工单类型
	private Set<Integer> typeState = new HashSet<Integer>();

	/**
	 * Each set is a HashSet, so adding the same code twice keeps one entry and iteration order is
	 * not fixed. A setter given null makes its getter return null.
	 */
	public Set<Integer> getCardState()
	{
		return cardState;
	}

	public void setCardState(Set<Integer> cardState)
	{
		this.cardState = cardState;
	}

	public Set<Integer> getWorkerState()
	{
		return workerState;
	}

	public void setWorkerState(Set<Integer> workerState)
	{
		this.workerState = workerState;
	}

	public Set<Integer> getTypeState()
	{
		return typeState;
	}

	public void setTypeState(Set<Integer> typeState)
	{
		this.typeState = typeState;
	}

}
