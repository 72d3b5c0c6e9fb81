/*
 * Item-click callback whose single method receives the item's position.
 */
package com.brirovan.law.interf;

public interface OnItemClick {
    void OnItemClick(int position);
}
