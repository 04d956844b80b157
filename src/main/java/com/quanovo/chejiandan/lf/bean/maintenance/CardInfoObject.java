/*
 * Holds a card's name, code, id and state text, each with a getter and setter. The constructor
 * fills only the name and the state text, so CardCode and ID stay null until their setters run.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class CardInfoObject
{
	/**
	 * These fields have no access modifier, so other classes in this package can read and write
	 * them directly, bypassing the setters.
	 */
	String CardName;
	String CardCode;
	String ID;
	String carStateTxt;

	public CardInfoObject(String cardName, String carStateTxt)
	{
		super();
		CardName = cardName;
		this.carStateTxt = carStateTxt;
	}

	public String getCardName()
	{
		return CardName;
	}

	public void setCardName(String cardName)
	{
		CardName = cardName;
	}

	public String getCardCode()
	{
		return CardCode;
	}

	public void setCardCode(String cardCode)
	{
		CardCode = cardCode;
	}


	public String getCarStateTxt()
	{
		return carStateTxt;
	}

	public void setCarStateTxt(String carStateTxt)
	{
		this.carStateTxt = carStateTxt;
	}

	public String getID()
	{
		return ID;
	}

	public void setID(String id)
	{
		ID = id;
	}

}
