/*
 * Bubble kinds. getSpeed matches a kind to the speed table by declaration order, e.g. FASTER gives
 * 110; a null type gives 0.
 */
package ru.elbevia.games.flooffeschainreaction.entity;

public enum BubbleType {
	BEGIN_REACTION, SIMPLE, FASTER, PRICKLY;
	
	private static float[] speed = { 0, 60, 110, 45 };
	
	public static float getSpeed(BubbleType type) {
		float result = 0;
		for(int i = 0; i < BubbleType.values().length; i++) {
			if(BubbleType.values()[i] == type) {
				result = BubbleType.speed[i];
				break;
			}
		}
		return result;
	}
}
