package ru.elbevia.utils.rating._example;

/** 
 * {@link Const} - constants
 */
public class Const {
	/**
	 * Name of the save file that onInitData reads and then empties.
	 */
	public static final String fileSave = "savefilefortower";
}
