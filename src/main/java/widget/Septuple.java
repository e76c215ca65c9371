/*
 * Holds seven values of any type in fixed public fields, in constructor order, with no equality
 * beyond identity.
 */
package widget;

public final class Septuple
{
    public final Object first, second, third, fourth, fifth, sixth, seventh;

    public Septuple(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
