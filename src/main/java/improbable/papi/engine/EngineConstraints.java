package improbable.papi.engine;

import improbable.platform.runtime.WorkerClaimProto;

import java.util.Collection;
import java.util.Collections;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Methods for operating on {@link WorkerClaimProto.WorkerClaim}s.
 */
public class EngineConstraints {
    public static WorkerClaimProto.WorkerClaim makeClaim(String... atoms) {
        final WorkerClaimProto.WorkerClaim.Builder builder = WorkerClaimProto.WorkerClaim.newBuilder();
        // Each string becomes one atom, in the given order. With no arguments the result holds no
        // atoms, the same as emptyClaim.
        for (String atom : atoms) {
            builder.addAtomBuilder().setName(atom);
        }
        return builder.build();
    }

    public static WorkerClaimProto.WorkerClaim makeClaim(WorkerClaimProto.WorkerClaimAtom... atoms) {
        final WorkerClaimProto.WorkerClaim.Builder builder = WorkerClaimProto.WorkerClaim.newBuilder();
        for (WorkerClaimProto.WorkerClaimAtom atom : atoms) {
            builder.addAtom(atom);
        }
        return builder.build();
    }

    public static WorkerClaimProto.WorkerClaim makeSpecificWorkerClaim(final String workerName) {
        return makeClaim(makeSpecificWorkerAtom(workerName));
    }

    public static WorkerClaimProto.WorkerClaimAtom makeAtom(final String atomName) {
        return WorkerClaimProto.WorkerClaimAtom.newBuilder().setName(atomName).build();
    }

    public static WorkerClaimProto.WorkerClaimAtom makeSpecificWorkerAtom(final String workerName) {
        // A worker named "w1" gives the atom "engineId:w1". Patterns passed to findAtoms can use
        // this prefix to pull the worker name back out.
        return makeAtom(String.format("engineId:%s", workerName));
    }

    /**
     * Immutable shared protobuf default instance.
     */
    public static final WorkerClaimProto.WorkerClaim emptyClaim = WorkerClaimProto.WorkerClaim.getDefaultInstance();

    /**
     * Construct a {@link WorkerClaimProto.WorkerPredicate} from a list of {@link WorkerClaimProto.WorkerClaim}s.
     *
     * @param claims the claims to add, can be empty
     * @return a {@link WorkerClaimProto.WorkerPredicate} holding the given claims
     */
    public static WorkerClaimProto.WorkerPredicate makePredicate(WorkerClaimProto.WorkerClaim... claims) {
        final WorkerClaimProto.WorkerPredicate.Builder builder = WorkerClaimProto.WorkerPredicate.newBuilder();
        for (WorkerClaimProto.WorkerClaim claim : claims) {
            builder.addClaim(claim);
        }
        return builder.build();
    }

    public static final WorkerClaimProto.WorkerPredicate emptyPredicate =
            WorkerClaimProto.WorkerPredicate.getDefaultInstance();

    /**
     * Construct a simple {@link WorkerClaimProto.WorkerPredicate}.
     *
     * @param atoms atoms to add to the single claim
     * @return a simple {@link WorkerClaimProto.WorkerPredicate}
     */
    public static WorkerClaimProto.WorkerPredicate makePredicate(String... atoms) {
        // All atoms go into one claim, not one claim per atom. makePredicate("a", "b") holds a
        // single claim with atoms a and b.
        return makePredicate(makeClaim(atoms));
    }

    /**
     * Collect matches of the given {@link Pattern} against the name of an atom.
     *
     * @param pattern the pattern to match against
     * @param atom    the atom to check for matches
     * @return a collection of {@link MatchResult}s, if any
     */
    public static Collection<MatchResult> findAtoms(Pattern pattern, WorkerClaimProto.WorkerClaimAtom atom) {
        final Matcher matcher = pattern.matcher(atom.getName());
        // matches() must cover the whole atom name, not just part of it, so each atom yields at
        // most one result. toMatchResult() takes a snapshot, so the groups stay readable after the
        // matcher is gone.
        if (matcher.matches()) {
            return Collections.singletonList(matcher.toMatchResult());
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Collect matches of the given {@link Pattern} against the atoms contained within a claim.
     *
     * @param pattern the pattern to match against
     * @param claim   the claim to examine for matching atoms
     * @return a collection of {@link MatchResult}s, if any
     */
    public static Collection<MatchResult> findAtoms(Pattern pattern, WorkerClaimProto.WorkerClaim claim) {
        // Results follow the atom order. A claim with no atoms gives an empty list.
        return claim.getAtomList().stream().flatMap(workerClaimAtom -> {
            return EngineConstraints.findAtoms(pattern, workerClaimAtom).stream();
        }).collect(Collectors.toList());
    }

    /**
     * Collect matches of the given {@link Pattern} against the atoms contained within a predicate.
     *
     * @param pattern   the pattern to match against
     * @param predicate the claims, and thereby the atoms, to examine for matches
     * @return a collection of {@link MatchResult}s, if any
     */
    public static Collection<MatchResult> findAtoms(Pattern pattern, WorkerClaimProto.WorkerPredicate predicate) {
        // Flattens claim by claim, then atom by atom. A predicate with no claims gives an empty
        // list.
        return predicate.getClaimList().stream().flatMap(workerClaim -> {
            return EngineConstraints.findAtoms(pattern, workerClaim).stream();
        }).collect(Collectors.toList());
    }
}
