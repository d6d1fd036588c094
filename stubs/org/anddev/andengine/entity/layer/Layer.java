/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;

public class Layer implements ILayer {
	private final ArrayList<IEntity> mEntities = new ArrayList<IEntity>();

	@Override
	public int getEntityCount() {
		return this.mEntities.size();
	}

	@Override
	public IEntity getEntity(int pIndex) {
		return this.mEntities.get(pIndex);
	}

	@Override
	public void addEntity(IEntity pEntity) {
		this.mEntities.add(pEntity);
	}

	@Override
	public boolean removeEntity(IEntity pEntity) {
		return this.mEntities.remove(pEntity);
	}

	@Override
	public IEntity removeEntity(int pIndex) {
		return this.mEntities.remove(pIndex);
	}

	/** Updates a copy of the list, since entities may be added or removed while updating. */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		ArrayList<IEntity> entities = new ArrayList<IEntity>(this.mEntities);
		for (IEntity entity : entities) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
