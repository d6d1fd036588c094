package ru.elbevia.games.flooffeschainreaction.utils.constant;

public class SelectLevelConstants {
	
	/**
	 * Measured in the same units as the camera size, so buttons stay inside a 440x600 area.
	 */
	public static float MARGIN = 20f; //Расстояние от краев экрана, где не размещаются кнопки
}
