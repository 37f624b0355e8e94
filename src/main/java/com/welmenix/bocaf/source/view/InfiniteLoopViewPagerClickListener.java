/*
 * Declares a single callback that receives a view pager position as an int.
 */
package com.welmenix.bocaf.source.view;

public interface InfiniteLoopViewPagerClickListener {

  public void doClickViewPager(int position);
}
