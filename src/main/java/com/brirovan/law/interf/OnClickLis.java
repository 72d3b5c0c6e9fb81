/*
 * Click callback that passes the clicked position as an int.
 */
package com.brirovan.law.interf;

public interface OnClickLis {
    void onClick(int position);
}
