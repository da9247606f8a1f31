/*
 * Draws one region of a texture file at a place fixed when the object is built; drawTexture hands
 * the file to mc.N.a and the stored position, region start and size to b.
 */
package veltavel.client;

import org.lwjgl.opengl.GL11;

import unnamed.atv;
import unnamed.avk;
import unnamed.bjo;

/**
 * A picture from a texture file drawn at a fixed place.
 */
public class EduDrawTexture extends avk
{
	private final int xPos;
	private final int yPos;
	private final int textureX;
	private final int textureY;
	private final int width;
	private final int height;
	private final String textureFile;

	public EduDrawTexture(int x, int y, int textureX, int textureY, int width, int height, String textureFile)
	{
		this.xPos = x;
		this.yPos = y;
		this.textureX = textureX;
		this.textureY = textureY;
		this.width = width;
		this.height = height;
		this.textureFile = textureFile;
	}

	public void drawTexture(atv mc, int mouseX, int mouseY)
	{
		// Resets the GL color to opaque white so a tint left by earlier drawing does not color the
		// texture.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.N.a(new bjo(textureFile));
		b(xPos, yPos, textureX, textureY, width, height);
	}
}
