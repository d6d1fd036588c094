package ru.elbevia.games.flooffeschainreaction.entity;

/**
 * The player of this install as kept in playerInfo.txt: device id, name and whether the server
 * has it.
 */
public class PlayerEntity {
	private String mDeviceId;
	private String mName;
	/**
	 * False until the server has taken the player; a first start registers the player in the
	 * background.
	 */
	private boolean mSaved;

	public String getDeviceId() {
		return mDeviceId;
	}

	public void setDeviceId(String mDeviceId) {
		this.mDeviceId = mDeviceId;
	}

	public String getName() {
		return mName;
	}

	public void setName(String mName) {
		this.mName = mName;
	}

	public boolean isSaved() {
		return mSaved;
	}

	public void setSaved(boolean mSaved) {
		this.mSaved = mSaved;
	}
}
