/*
 * Contract for objects that release their resources through destory().
 */
package io.dcloud.H58E83894.ui.user;

public interface IDestoryView {

	/**
	 * 注销资源
	 */
	public void destory();
}
