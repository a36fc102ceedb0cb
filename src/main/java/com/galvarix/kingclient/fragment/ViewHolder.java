/*
 * Caches the two labels of one list row so that recycled rows skip repeated view lookups.
 */
package com.galvarix.kingclient.fragment;

import android.widget.TextView;

//缓存数据结构  
class ViewHolder {  
    TextView leftLabel;  
    TextView rightLabel;  
}
