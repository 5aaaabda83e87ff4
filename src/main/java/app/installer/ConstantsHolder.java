/*
 * Runs a fixed series of string decodes once, when the class is first initialized, and keeps none
 * of the results.
 */
package app.installer;

import app.strings.StringCodec;

public final class ConstantsHolder {
    static {
        // Each line runs parse and then decode and throws the value away, so the block's only
        // effect is whatever side effects those two calls have; nothing here can be read back
        // later.
        StringCodec.decode(StringCodec.parse("C811F9E7A9CACD9D"));
        StringCodec.decode(StringCodec.parse("D91DF5FFBED7CB8D9D45"));
        StringCodec.decode(StringCodec.parse("D303D8F3B8C8DC80B553AF70A976FCD0"));
        StringCodec.decode(StringCodec.parse("D207DBF6B9E6D7859C5AB377"));
        StringCodec.decode(StringCodec.parse("D315E9D5B4CCDE889B7BB971A87BF0ED6F5AA80C5DCC81"));
        StringCodec.decode(StringCodec.parse("D315E9DAAEC2CE81977BB971A87BF0ED6F5AA80C5DCC81"));
        StringCodec.decode(StringCodec.parse("C811F9E7A9CACD9DAE57A270A9"));
        StringCodec.decode(StringCodec.parse("D901F3FEBFF0DC889758A36B9165FACE6F5AAA1C"));
        StringCodec.decode(StringCodec.parse("D91BF5E688C6D58D9043AE43B378E5DB785CA7"));
        StringCodec.decode(StringCodec.parse("C811F6FBB5D6C1A99152B3"));
        StringCodec.decode(StringCodec.parse("C811F6FBB5D6C1A19050B961A272F8DB645C980C52CCB1DCD1A84B0F93"));
        StringCodec.decode(StringCodec.parse("C811F6FBB5D6C1A19057B47FA473C7DB6C44BB064A"));
        StringCodec.decode(StringCodec.parse("C811F6FBB5D6C1A19050B961A272F1EC6F4EB2005DDD"));
        StringCodec.decode(StringCodec.parse("C811F6FBB5D6C1B48C59A676B363FCDB79"));
    }
}
