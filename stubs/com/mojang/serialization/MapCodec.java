// Stand-in for DataFixerUpper's MapCodec: only the type that block codecs name.
package com.mojang.serialization;

public class MapCodec<A> {}
