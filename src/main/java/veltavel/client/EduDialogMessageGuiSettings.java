package veltavel.client;

import unnamed.awe;

/**
 * The settings screen of an info block: where it stands, the teleport direction and distance and
 * whether students may use it.
 */
public class EduDialogMessageGuiSettings extends awe
{
	public final String location;
	public final int direction;
	public final int distance;
	public final boolean canStudentsUse;

	public EduDialogMessageGuiSettings(String location, int direction, int distance, boolean canStudentsUse)
	{
		this.location = location;
		this.direction = direction;
		this.distance = distance;
		this.canStudentsUse = canStudentsUse;
	}
}
