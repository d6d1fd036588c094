/* Stand-in for the AndEngine class of this name: no OpenGL, no drawing; only what the game calls. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Layers of entities, update handlers, touch areas and an optional child scene (e.g. a menu).
 * An update runs the handlers, then each layer, then the child scene. A touch goes to the child
 * scene first, then to the touch areas from the last registered down, then to the scene listener.
 */
public class Scene {

	public interface ITouchArea {
		public boolean contains(float pSceneX, float pSceneY);
	}

	public interface IOnAreaTouchListener {
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea,
				float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final ILayer[] mLayers;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private SpriteBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public Scene(int pLayerCount) {
		this.mLayers = new ILayer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			this.mLayers[i] = new Layer();
		}
	}

	public ILayer getLayer(int pLayerIndex) {
		return this.mLayers[pLayerIndex];
	}

	/**
	 * The background is only stored and never drawn, unlike AndEngine, which draws it each frame.
	 */
	public void setBackground(SpriteBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(ITouchArea pTouchArea) {
		this.mTouchAreas.remove(pTouchArea);
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * The child gets the updates and touches. A modal update (touch) means the scene underneath
	 * gets no updates (touches) while the child is set.
	 */
	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate,
			boolean pModalTouch) {
		this.mChildScene = pChildScene;
		this.mChildSceneModalDraw = pModalDraw;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void onUpdate(float pSecondsElapsed) {
		Scene childScene = this.mChildScene;
		if (childScene == null || !this.mChildSceneModalUpdate) {
			ArrayList<IUpdateHandler> handlers = new ArrayList<IUpdateHandler>(this.mUpdateHandlers);
			for (IUpdateHandler handler : handlers) {
				handler.onUpdate(pSecondsElapsed);
			}
			for (ILayer layer : this.mLayers) {
				layer.onUpdate(pSecondsElapsed);
			}
		}
		childScene = this.mChildScene;
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Handles a touch in scene coordinates; true when something took it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		Scene childScene = this.mChildScene;
		if (childScene != null) {
			boolean modalTouch = this.mChildSceneModalTouch;
			if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			}
			if (modalTouch) {
				return false;
			}
		}

		float sceneX = pSceneTouchEvent.getX();
		float sceneY = pSceneTouchEvent.getY();
		if (this.mOnAreaTouchListener != null) {
			ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(this.mTouchAreas);
			for (int i = areas.size() - 1; i >= 0; i--) {
				ITouchArea area = areas.get(i);
				if (area.contains(sceneX, sceneY)) {
					float localX = sceneX;
					float localY = sceneY;
					if (area instanceof IShape) {
						localX -= ((IShape) area).getX();
						localY -= ((IShape) area).getY();
					}
					if (this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, localX,
							localY)) {
						return true;
					}
				}
			}
		}

		if (this.mOnSceneTouchListener != null) {
			return this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}
}
