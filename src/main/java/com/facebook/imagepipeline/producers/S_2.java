package com.facebook.imagepipeline.producers;

public interface S_2
{
}
