package com.norlanex.qiangmi.utils;

/**
 * Each constant carries a lead time in minutes despite the "Hour" in the names.
 */
public enum RemindHourEnum {
	REMIND_5(5), REMIND_15(15), REMIND_30(30);

	private final int minutes;

	RemindHourEnum(int minutes) {
		this.minutes = minutes;
	}

	public int getMinutes() {
		return minutes;
	}

	public int getIntReminde() {
		return REMIND_5.getMinutes();
	}

	/**
	 * Always gives the same number as getMinutes; anything outside the two cases stays at 5.
	 */
	public int getIntValue() {
		int intR = REMIND_5.getMinutes();
		switch (this) {
		case REMIND_15:
			intR = REMIND_15.getMinutes();
			break;
		case REMIND_30:
			intR = REMIND_30.getMinutes();
			break;
		}
		return intR;
	}
}
