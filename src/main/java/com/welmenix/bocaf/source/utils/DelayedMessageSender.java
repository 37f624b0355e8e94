/*
 * When run, sleeps 733 ms and then sends an empty message with what = 0 to the held Handler; if
 * the sleep is interrupted, no message is sent.
 */
package com.welmenix.bocaf.source.utils;

import android.os.Handler;

/**
 * 延迟发送消息给Handler
 */
final class DelayedMessageSender implements Runnable
{
	final Handler handler;

	DelayedMessageSender(Handler h)
	{
		handler = h;
	}

	@Override
	public void run()
	{
		try
		{
			Thread.sleep(733);
			handler.sendEmptyMessage(0);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
