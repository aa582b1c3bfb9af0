/*
 * Parses a response from f: when q() returns 0x05, a(data) first takes a string list through d.b.
 * In every case it then reads a long into c and returns null. a() exposes c and b() a copy of the
 * list.
 */
package com.netease.nimlib.superteam.c;

import com.netease.nimlib.d.d.b_2;

import java.util.ArrayList;
import java.util.List;

@b_2(a = 0x15, b = {"5","6"})
public class q extends com.netease.nimlib.d.d.a_2 {

    private long c;

    private List<String> d_3;

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f data) throws Exception {
        // 只有 5 号服务的响应带字符串列表
        if (q() == 0x05) {
            d_3 = com.netease.nimlib.push.packet.c.d.b(data);
        }
        c = data.h();
        return null;
    }

    public long a() {
        return c;
    }

    /**
     * @return 列表的副本，未解析到时为 null
     */
    public ArrayList<String> b() {
        return d_3 == null ? null : new ArrayList<>(d_3);
    }

    @Override
    protected boolean m() {
        return q() == 0x05 && r() == 0x31d;
    }
}
