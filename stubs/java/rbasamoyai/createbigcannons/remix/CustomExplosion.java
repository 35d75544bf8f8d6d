// Stand-in for Create Big Cannons: an explosion that carries out its own effects.
package rbasamoyai.createbigcannons.remix;

public interface CustomExplosion {
    void explode();
}
