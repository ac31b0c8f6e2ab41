/*
 * Checks print.printObjectInfo by redirecting System.out into a byte buffer and matching the text
 * it writes for a packet and for null.
 */
package com.priteno.trade_refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class printTest
{
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private String print(Object obj) throws Exception
    {
        // UTF-8 with autoflush on both ends keeps the Chinese labels intact; restoreConsole puts
        // the console back after each test.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        print.printObjectInfo(obj);
        return out.toString("UTF-8");
    }

    @After
    public void restoreConsole()
    {
        System.setOut(console);
    }

    @Test
    public void printsFieldsWithValuesAndMethods() throws Exception
    {
        String info = print(new TradesRefreshPacket(42));

        // The (?s) flag lets .* cross lines, so each pattern finds its field or method line
        // anywhere in the output.
        assertTrue(info, info.matches("(?s).*字段名: entityId +类型: int +值: 42 .*"));
        assertTrue(info, info.matches("(?s).*方法名: toBytes +返回类型: void +参数: ByteBuf .*"));
    }

    @Test
    public void printsNull() throws Exception
    {
        assertEquals("对象为null" + System.lineSeparator(), print(null));
    }
}
