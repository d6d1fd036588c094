/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity.layer;

import org.anddev.andengine.entity.IEntity;

/** An ordered list of entities; updating the layer updates each of them. */
public interface ILayer extends IEntity {
	public int getEntityCount();

	public IEntity getEntity(int pIndex);

	public void addEntity(IEntity pEntity);

	public boolean removeEntity(IEntity pEntity);

	public IEntity removeEntity(int pIndex);
}
