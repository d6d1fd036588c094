/*
 * Provides the AndEngine sprite base shared by every bubble kind: a circle that bounces inside the
 * camera bounds and collides with other bubbles by radius. onManagedUpdate keeps the radius in
 * step with scale, applies the border bounces, then lets the sprite move. die() hands removal to
 * the update thread and sets dead only after that.
 */
package ru.elbevia.games.flooffeschainreaction.entity;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import ru.elbevia.games.flooffeschainreaction.activity.GameActivity;
import ru.elbevia.games.flooffeschainreaction.utils.constant.Constants;

public abstract class AbstractBubble extends AnimatedSprite {
	private float velocityX;
	private float velocityY;
	private float score;
	private GameActivity parentActivity;
	private BubbleType type;
	/**
	 * Collision radius is 80% of half the sprite width, so a 64-pixel-wide sprite gives 25.6, and
	 * scaling by 0.5 gives 12.8.
	 */
	private double radius;
	private double unscaledRadius;
	
	private boolean stopped;
	private boolean dead;
	
	/**
	 * Starts at 0 and is used only while stopped, to spot scale changes that did not pass through
	 * setScale(float) below.
	 */
	private float previousScaleX;
	
	public AbstractBubble(float pX, float pY, TiledTextureRegion pTiledTextureRegion, float velocityX, float velocityY, float score, GameActivity parentActivity, BubbleType type) {
		super(pX, pY, pTiledTextureRegion);
		// Only the speed magnitudes are kept for the border checks below, which apply the sign;
		// the bubble starts in the direction given.
		this.velocityX = Math.abs(velocityX);
		this.velocityY = Math.abs(velocityY);
		this.score = score;
		this.parentActivity = parentActivity;
		this.type = type;
		
		unscaledRadius = getWidth() / 2.0 * 0.8;
		radius = unscaledRadius;
		
		stopped = false;
		dead = false;
		
		setVelocity(velocityX, velocityY);
	}
	
	public abstract void onBang();
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(stopped && Math.abs(getScaleX() - previousScaleX) > Constants.EPS) {
			previousScaleX = getScaleX();
			radius = unscaledRadius * getScaleX();
		}

		// bounce off the field borders
		if(this.getCenterX() - radius < 0) {
			this.setVelocityX(velocityX);
		}
		else {
			if(this.getCenterX() + radius > Constants.CAMERA_WIDTH)
				this.setVelocityX(-velocityX);
		}
		
		if(this.getCenterY() - radius < 0) {
			this.setVelocityY(velocityY);
		}
		else {
			if(this.getCenterY() + radius > Constants.CAMERA_HEIGHT)
				this.setVelocityY(-velocityY);
		}
		
		// Runs after the border checks, so this frame's movement uses the corrected velocity.
		super.onManagedUpdate(pSecondsElapsed);
	}	
	
	protected void die() {
		// Removal is queued to the update thread, not done at once; isDead stays false until that
		// runnable has run.
		parentActivity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				parentActivity.getScene().unregisterTouchArea(AbstractBubble.this);
				parentActivity.getGameLayer().removeEntity(AbstractBubble.this);
				dead = true;
			}
		});
	}
	
	@Override
	public boolean collidesWith(IShape pOtherShape) {
		boolean result = false;
		if(pOtherShape instanceof AbstractBubble) {
			AbstractBubble otherCircle = (AbstractBubble)pOtherShape;
			// Compares squared lengths to avoid a square root. Centres 30 apart with radii 16 and
			// 16 give 1024 > 900, a hit; exact touching is not a hit.
			double squaredDistance = (this.getCenterX() - otherCircle.getCenterX()) 
					* (this.getCenterX() - otherCircle.getCenterX()) + 
					(this.getCenterY() - otherCircle.getCenterY()) 
					* (this.getCenterY() - otherCircle.getCenterY());
			result = (this.radius + otherCircle.radius) 
					* (this.radius + otherCircle.radius) 
					> squaredDistance;
		}
		else {
			result = super.collidesWith(pOtherShape);
		}
		return result;
	}	

	@Override
	public void setScale(float pScale) {
		super.setScale(pScale);
		radius = unscaledRadius * pScale;
	}

	public boolean isStopped() {
		return stopped;
	}

	/**
	 * Zeroes the stored magnitudes whatever the argument, so later border checks set velocity 0.
	 * The sprite's current velocity is not changed here.
	 */
	public void setStopped(boolean stopped) {
		this.stopped = stopped;
		velocityX = 0;
		velocityY = 0;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public GameActivity getParentActivity() {
		return parentActivity;
	}

	public void setParentActivity(GameActivity parentActivity) {
		this.parentActivity = parentActivity;
	}

	public BubbleType getType() {
		return type;
	}

	public void setType(BubbleType type) {
		this.type = type;
	}

	public double getRadius() {
		return radius;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}

	public float getCenterX() {
		// The centre is the top-left position plus the scale-centre offset, the point the sprite
		// scales around.
		return mX + getScaleCenterX();
	}

	public float getCenterY() {
		return mY + getScaleCenterY();
	}
}
