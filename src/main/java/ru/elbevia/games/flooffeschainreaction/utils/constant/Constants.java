package ru.elbevia.games.flooffeschainreaction.utils.constant;

import android.graphics.Color;

/**
 * Класс с константами для игры.
 *
 */
public class Constants {
	
	/** Размеры камеры в игровом состоянии (тажеж размеры самого поля / игрового мира) */
	static public final int  CAMERA_WIDTH  = 480;
	/**
	 * Camera and world size share these values, so changing them rescales the whole playing field;
	 * 480x640 keeps a 3:4 portrait aspect.
	 */
	static public final int  CAMERA_HEIGHT = 640;
	
	/** Размеры элементов шрифта в самой игре (шрифты в других сценах устанавливают свои размеры) */
	static public final float   FONT_STROKE_BIG_SIZE        = 64;
	static public final int     FONT_STROKE_BIG_COLOR       = Color.YELLOW;
	static public final float   FONT_STROKE_BIG_STROKE_SIZE = 3;
	static public final int     FONT_STROKE_BIG_STROKE_COLOR= Color.RED;
	
	/** Размеры элементов шрифта шрифта, используемые вне игры (в частности, выбор уровня) */
	static public final int     SELECT_LEVEL_TEXT_SIZE          = 24;
	static public final int     SELECT_LEVEL_TEXT_COLOR         = Color.YELLOW;
	static public final int     SELECT_LEVEL_TEXT_STROKE_SIZE   = 1;
	static public final int     SELECT_LEVEL_TEXT_STROKE_COLOR  = Color.RED;
	static public final int     SELECT_LEVEL_BLOCKED_TEXT_COLOR = Color.GRAY;
	static public final int     SELECT_LEVEL_BLOCKED_TEXT_STROKE_COLOR = Color.BLACK;
	
	/**
	 * Размеры шрифта данных, выводимых во время игры (цифра очков и т.д.)
	 */
	static public final int INFO_TEXT_SIZE  = 36;
	static public final int INFO_TEXT_COLOR = Color.GREEN;
	
	
	/**
	 * Размеры шрифта всяких попапов во время игры (очков и т.д.)
	 */
	static public final int	FLY_TEXT_SIZE	= 30;
	static public final int	FLY_TEXT_COLOR	= Color.WHITE;
	
	/*********************************************************
	 ******** Константы, отвечающие за расчет очков **********
	 *********************************************************/
	/**SCORE_TIME_FACTOR = чем больше, тем больше очков просто так за оставшееся время, SCORE_TIME_FACTOR переводит данные миллисекунды в очки*/
	static public final float   SCORE_TIME_FACTOR = 1000;
	
	/*********************************************************
	 ******** Константы для управления скоростью анимации *****
	 *********************************************************/
	static public final float   SCALE_IN_TIME  = 2;//   Скорость запуска реакции (1/время, через которое реакция закончится, если её не перебить)
	/**
	 * Both times are rates, the inverse of a duration: SCALE_IN_TIME = 2 means a reaction left
	 * alone finishes in 0.5 s.
	 */
	static public final float   SCALE_OUT_TIME = 1;//   Скорость гашения реакции (1/время, через которое реакция начнет затухать, если её не перебить)+скорость линейной анимации


	/*************************************************
	 ******** Константы шаров в игровом поле **********
	 *************************************************/
	static public final float   INITIAL_BUBBLE_SCALE          = 0.2f;// Начальный (до появления) масштаб шарика
	/**
	 * Bubbles grow from INITIAL_BUBBLE_SCALE up to this scale, so 0.2 starts them at one fifth of
	 * full size.
	 */
	static public final float   MAXIMAL_BUBBLE_SCALE	  	  = 1f;
	
	/* Коэфициент МИНИМАЛЬНОГО адекватного размера пузыря генерации по сравнению с исходным */
	public static final double BUBBLE_RLY_SIZE_FACTOR = 0.8d;
	
	/**
	 * Tolerance for comparing floating point sizes against BUBBLE_RLY_SIZE_FACTOR, so values that
	 * differ only by rounding count as equal.
	 */
	public static final double EPS = 0.00001;// для вычисления вышеуказанного коэфициента
	
	
	/**
	 * Dark red built from RGB components (150, 0, 20), since no named Color constant matches it.
	 */
	public static final int BIG_INFO_TEXT_COLOR = Color.rgb(150, 0, 20);
	public static final float BIG_INFO_TEXT_SIZE = 64;
}
