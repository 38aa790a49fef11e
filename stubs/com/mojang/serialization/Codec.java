// Stand-in for DataFixerUpper's Codec: only the type that feature configs name.
package com.mojang.serialization;

public class Codec<A> {}
