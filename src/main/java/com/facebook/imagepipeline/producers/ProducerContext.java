/*
 * A marker type passed to listener callbacks; it declares no members.
 */
package com.facebook.imagepipeline.producers;

public interface ProducerContext
{
}
