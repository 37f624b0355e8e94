/*
 * Draws a square 3x3 grid of dots centered in the view and turns a finger drag over them into a
 * gesture pattern. Touch events add dots to selected in the order they are touched; lifting the
 * finger runs finishPattern, which builds the pattern text and reports it to the listener of the
 * step chosen by the caller through setFirst, setSecond and setThird. onDraw paints from selected,
 * error, drawing and the finger position, so each change is followed by invalidate. clearPassword
 * marks the pattern wrong and schedules a PasswordResetTask on a Timer after CLEAR_TIME.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The 3x3 gesture lock. A drawn pattern is the indices of its dots (0-8, row by row) joined by
 * ",". When the finger lifts, a pattern of fewer than 4 dots goes to OnCompareListener as the
 * "too short" text; otherwise, by step: first (check against the saved password) goes to
 * OnCompareListener, second (a new password) to onCheckListener, third (its repetition) to
 * OnCompleteListener with the second step's pattern.
 */
public class LocusPassWordView extends View {

	public interface OnCompareListener {
		void onCompare(String password);
	}

	public interface onCheckListener {
		void onCheck(String password);
	}

	public interface OnCompleteListener {
		void onComplete(String lastPwd, String mPassword);
	}

	private static final int MIN_LENGTH = 4;
	private static final long CLEAR_TIME = 1000;

	/**
	 * Checked in the order first, second, third; if none is true, a pattern of 4 or more dots is
	 * reported to no listener.
	 */
	private boolean first, second, third;
	private OnCompareListener compareListener;
	private onCheckListener checkListener;
	private OnCompleteListener completeListener;
	/**
	 * Holds the second step's pattern until the third step; it stays "" if no second step ran in
	 * this view.
	 */
	private String lastPassword = "";

	/**
	 * Dot indices in drawing order; addDot keeps each index at most once.
	 */
	private final List<Integer> selected = new ArrayList<Integer>();
	private boolean error;
	private boolean drawing;
	private float fingerX, fingerY;
	private Timer timer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LocusPassWordView(Context context) {
		super(context);
	}

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

	public void setSecond(boolean second) {
		this.second = second;
	}

	public void setThird(boolean third) {
		this.third = third;
	}

	public void setOnCompareListener(OnCompareListener listener) {
		compareListener = listener;
	}

	public void setOnCheckListener(onCheckListener listener) {
		checkListener = listener;
	}

	public void setOnCompleteListener(OnCompleteListener listener) {
		completeListener = listener;
	}

	/** Whether the pattern is the saved gesture password. */
	public boolean verifyPassword(String password) {
		return password != null && password.equals(LocusPassWordUtil.getPassword(getContext()));
	}

	/** Shows the pattern as wrong, then clears it after a moment. */
	public void clearPassword() {
		error = true;
		invalidate();
		// Cancelling first leaves at most one delayed task pending; the Timer runs it on its own
		// thread.
		cancelTimer();
		timer = new Timer();
		timer.schedule(new PasswordResetTask(this), CLEAR_TIME);
	}

	/** Clears the drawn pattern. */
	public void reset() {
		selected.clear();
		error = false;
		// reset does not invalidate; onTouchEvent calls invalidate after every event.
		drawing = false;
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private float cell() {
		// A third of the shorter side keeps cells square, e.g. a 900x1200 view gives cell 300 and
		// a vertical offset of (1200 - 900) / 2 = 150.
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int index) {
		// Index 5 is column 2, row 1: in that 900x1200 view centerX is 300 * 2.5 = 750 and centerY
		// is 150 + 300 * 1.5 = 600.
		return (getWidth() - cell() * 3) / 2 + cell() * (index % 3 + 0.5f);
	}

	private float centerY(int index) {
		return (getHeight() - cell() * 3) / 2 + cell() * (index / 3 + 0.5f);
	}

	/** The dot under (x, y), or -1. */
	private int dotAt(float x, float y) {
		// The hit radius of 0.35 cell is a little larger than the drawn ring of 0.3 cell.
		float radius = cell() * 0.35f;
		for (int i = 0; i < 9; i++) {
			float dx = x - centerX(i), dy = y - centerY(i);
			if (dx * dx + dy * dy <= radius * radius) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		fingerX = event.getX();
		fingerY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch cancels any task still pending from clearPassword before starting a
			// fresh pattern.
			cancelTimer();
			reset();
			drawing = true;
			addDot();
			break;
		case MotionEvent.ACTION_MOVE:
			if (drawing) {
				// Only the dot under the finger is added, so a dot the finger passes between two
				// selected dots without touching stays out.
				addDot();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (drawing) {
				drawing = false;
				finishPattern();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture is dropped without reporting anything.
			reset();
			break;
		}
		invalidate();
		return true;
	}

	private void addDot() {
		int dot = dotAt(fingerX, fingerY);
		if (dot != -1 && !selected.contains(dot)) {
			selected.add(dot);
		}
	}

	private void finishPattern() {
		// A touch that hit no dot reports nothing.
		if (selected.isEmpty()) {
			return;
		}
		// A short pattern is shown as wrong and its message goes to the compare listener, which
		// therefore gets either a pattern or this text.
		if (selected.size() < MIN_LENGTH) {
			clearPassword();
			if (compareListener != null) {
				compareListener.onCompare(getContext().getString(R.string.passwordistooshortinputagain));
			}
			return;
		}
		StringBuilder sb = new StringBuilder();
		// Selected dots 0, 4, 8, 5 give "0,4,8,5".
		for (int i = 0; i < selected.size(); i++) {
			if (i > 0) {
				sb.append(',');
			}
			sb.append(selected.get(i));
		}
		String password = sb.toString();
		if (first) {
			if (compareListener != null) {
				compareListener.onCompare(password);
			}
		} else if (second) {
			lastPassword = password;
			if (checkListener != null) {
				checkListener.onCheck(password);
			}
		} else if (third) {
			if (completeListener != null) {
				completeListener.onComplete(lastPassword, password);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = cell() * 0.3f;
		int lineColor = error ? Color.RED : Color.parseColor("#3399FF");
		paint.setStrokeWidth(r / 4);
		paint.setColor(lineColor);
		// Lines between consecutive dots are drawn before the circles, so the circles paint over
		// the line ends.
		for (int i = 1; i < selected.size(); i++) {
			int a = selected.get(i - 1), b = selected.get(i);
			canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
		}
		if (drawing && !selected.isEmpty()) {
			int last = selected.get(selected.size() - 1);
			// While the finger is down, a line follows it from the last selected dot.
			canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, paint);
		}
		for (int i = 0; i < 9; i++) {
			boolean on = selected.contains(i);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(r / 8);
			paint.setColor(on ? lineColor : Color.LTGRAY);
			// Every dot gets a ring; a selected dot also gets a filled center of a third of the
			// ring's radius.
			canvas.drawCircle(centerX(i), centerY(i), r, paint);
			if (on) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(centerX(i), centerY(i), r / 3, paint);
			}
			paint.setStyle(Paint.Style.FILL);
		}
	}
}
