/*
 * A read-only holder for one car entry with a plate number, two ids and a brand logo.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceCarListObject
{
	private String PlateNumber;
	private String ID;
	private String carID;
	/**
	 * Starts as an empty string, so getImage returns a non-null value unless something overwrites
	 * the field with null.
	 */
	private String BrandLogo = "";

	public MaintenanceCarListObject()
	{

	}

	public String getCarID() {
		return carID;
	}

	public String getPlateNumber()
	{
		return PlateNumber;
	}

	public String getId()
	{
		return ID;
	}

	public String getImage()
	{
		return BrandLogo;
	}

}
